/*
 * Room DAO interface that declares no methods here; w8d keeps one as a field.
 */
package unnamed;

import androidx.room.Dao;

@Dao
public interface y7d {
}
