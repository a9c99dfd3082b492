/*
 * Bundles a Gson instance with the CoreConfig, both fixed at construction in final fields.
 */
package unnamed;

import com.google.gson.Gson;
public class md5 {
    public final Gson gson;
    public final CoreConfig coreConfig;

    public md5(Gson gson, CoreConfig coreConfig) {
        this.gson = gson;
        this.coreConfig = coreConfig;
    }
}
