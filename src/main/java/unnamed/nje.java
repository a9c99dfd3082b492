package unnamed;

import okhttp3.OkHttpClient;

public class nje {
    public static bje a(i07 p0, OkHttpClient p1) {
        return null;
    }
}
