/*
 * Static factory building a u74 from a Gson and a CoreConfig.
 */
package unnamed;

import com.google.gson.Gson;
public class tfi {
    public static u74 a(Gson gson, CoreConfig coreConfig) {
        return new u74(gson, coreConfig);
    }
}
