/*
 * Static factory returning a new Gson with default settings on each call.
 */
package unnamed;

import com.google.gson.Gson;
public class vhb {
    public static Gson a() {
        return new Gson();
    }
}
