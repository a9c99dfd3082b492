/*
 * A Room @Dao interface declaring no query methods.
 */
package unnamed;

import androidx.room.Dao;

@Dao
public interface o8e {
}
