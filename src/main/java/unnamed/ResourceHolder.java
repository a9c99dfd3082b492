/*
 * A Closeable whose close call has no effect.
 */
package unnamed;

import java.io.Closeable;

public class ResourceHolder implements Closeable {
    @Override
    public void close() {
    }
}
