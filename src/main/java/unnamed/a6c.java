/*
 * Keeps the bje it is given, which pairs a Gson with an OkHttpClient.
 */
package unnamed;

public class a6c {
    public final bje bje;

    public a6c(bje bje) {
        this.bje = bje;
    }
}
