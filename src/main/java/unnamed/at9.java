/*
 * Keeps the bje it is given, which pairs a Gson with an OkHttpClient.
 */
package unnamed;

public class at9 {
    public final bje bje;

    public at9(bje bje) {
        this.bje = bje;
    }
}
