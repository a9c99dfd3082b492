package com.daltatec.spoc.payapp.p2p.data.local;

public class P2PDatabase {
}
