package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One item of the device information shared with other apps: a key and its value. */
@Entity(tableName = "device_info")
public class DeviceInfoEntity {
    @PrimaryKey
    @androidx.annotation.NonNull
    public String key = "";

    public String value;
}
