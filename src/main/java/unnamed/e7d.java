package unnamed;

import androidx.room.Dao;

@Dao
public interface e7d {
}
