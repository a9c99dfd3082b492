package unnamed;

public class fsc {
    public final android.app.Application application;
    public final y9i y9i;

    public fsc(android.app.Application application, y9i y9i) {
        this.application = application;
        this.y9i = y9i;
    }
}
