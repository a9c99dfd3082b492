package com.daltatec.spoc.payapp.p2p.data.local;

import androidx.room.RoomDatabase;

public abstract class P2PDatabase extends RoomDatabase {
}
