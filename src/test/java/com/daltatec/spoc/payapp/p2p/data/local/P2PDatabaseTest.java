package com.daltatec.spoc.payapp.p2p.data.local;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DeviceEntity;

@RunWith(RobolectricTestRunner.class)
public class P2PDatabaseTest {

    @Test
    public void kotlinDaoRunsThroughRoom() {
        P2PDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), P2PDatabase.class)
            .allowMainThreadQueries().build();
        DeviceEntity device = new DeviceEntity();
        device.deviceId = "d1";
        db.deviceDao().insert(device);
        db.deviceDao().insert(device);
        assertEquals(2, db.deviceDao().getDevicesByDeviceId("d1").size());
        db.deviceDao().clear();
        assertEquals(0, db.deviceDao().getAll().size());
        db.close();
    }
}
