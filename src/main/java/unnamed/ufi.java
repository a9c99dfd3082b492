/*
 * Static factory building an md5 from a Gson and a CoreConfig.
 */
package unnamed;

import com.google.gson.Gson;
public class ufi {
    public static md5 a(Gson gson, CoreConfig coreConfig) {
        return new md5(gson, coreConfig);
    }
}
