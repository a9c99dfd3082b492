/*
 * Holds a Gson and a CoreConfig in public final fields; ufi builds an md5 from the same pair.
 */
package unnamed;

import com.google.gson.Gson;
public class u74 {
    public final Gson gson;
    public final CoreConfig coreConfig;

    public u74(Gson gson, CoreConfig coreConfig) {
        this.gson = gson;
        this.coreConfig = coreConfig;
    }
}
