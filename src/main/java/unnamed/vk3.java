/*
 * Static factory returning the Gson that DependencyModule.INSTANCE supplies rather than building
 * one.
 */
package unnamed;

import com.google.gson.Gson;

public class vk3 {
    public static Gson a() {
        return DependencyModule.INSTANCE.gson();
    }
}
