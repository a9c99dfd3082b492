package scp;

/**
 * Stand-in for the code protector's runtime loader. The real one registers the native bodies of a
 * class from a library that is not in this repository; here the bodies are Java, so it registers
 * nothing.
 */
public final class Loader {
    private Loader() {
    }

    public static void l(int classId) {
    }
}
