/*
 * Keeps the Gson instance passed at construction in a public final field.
 */
package unnamed;

import com.google.gson.Gson;
public class fv6 {
    public final Gson gson;

    public fv6(Gson gson) {
        this.gson = gson;
    }
}
