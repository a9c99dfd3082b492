/*
 * Holds one compile-time int constant and nothing else.
 */
package unnamed;

public final class ResourceIds3 {
    public static final int RES_ID_VALUE = 2132017165;
}
