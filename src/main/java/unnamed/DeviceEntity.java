package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A device row of the P2P database (DeviceDao). Several rows may share one deviceId, so the rows
 * have a key of their own.
 */
@Entity
public class DeviceEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String deviceId;
}
