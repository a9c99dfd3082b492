package unnamed;

public class o0e {
    public final android.app.Application application;
    public final a44 a44;
    public final cmf cmf;
    public final Object object;
    public final y9i y9i;

    public o0e(android.app.Application application, a44 a44, cmf cmf, Object object, y9i y9i) {
        this.application = application;
        this.a44 = a44;
        this.cmf = cmf;
        this.object = object;
        this.y9i = y9i;
    }
}
