/*
 * Static provider returning the a44 that DependencyModule.INSTANCE supplies; sa2 keeps an a44.
 */
package unnamed;

public class sk3 {
    public static a44 a() {
        return DependencyModule.INSTANCE.datadogController();
    }
}
