package unnamed;

import androidx.room.Dao;

@Dao
public interface i16 {
}
