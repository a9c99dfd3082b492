/*
 * A single mutable static string that any code can read or overwrite.
 */
package unnamed;

public final class StringHolder {
    public static String value = "";
}
