/*
 * Holds a single fixed integer resource identifier named resourceId.
 */
package unnamed;

public final class ResourceIds {
    public static final int resourceId = 2131428674;
}
