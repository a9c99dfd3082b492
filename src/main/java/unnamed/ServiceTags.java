/*
 * Holds serviceTag, a static string that is not final and can be reassigned.
 */
package unnamed;

public final class ServiceTags {
    public static String serviceTag = "fsc";
}
