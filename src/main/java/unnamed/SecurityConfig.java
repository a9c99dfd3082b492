package unnamed;

/**
 * The build type this app is built as: debug and QA builds show the environment label and skip
 * some production-only checks. The build sets BUILD_TYPE; a release (production) build is the
 * default.
 */
public final class SecurityConfig {
    public static final String BUILD_TYPE = "release";

    private SecurityConfig() {
    }

    public static boolean isDebugBuild() {
        return "debug".equals(BUILD_TYPE);
    }

    public static boolean isQaBuild() {
        return "qa".equals(BUILD_TYPE);
    }

    public static boolean isProduction() {
        return "release".equals(BUILD_TYPE);
    }
}
