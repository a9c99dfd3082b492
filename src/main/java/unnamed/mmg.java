package unnamed;

/**
 * ViewModel holding the Application, a jyf and a lazily created wp5; nmg marks it and omg keys it.
 */
public class mmg extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final jyf jyf;
    /**
     * dagger.Lazy builds the wp5 on its first get and returns that same instance afterwards.
     */
    public final dagger.Lazy<wp5> wp5Lazy;

    public mmg(android.app.Application application, jyf jyf, dagger.Lazy<wp5> wp5Lazy) {
        this.application = application;
        this.jyf = jyf;
        this.wp5Lazy = wp5Lazy;
    }
}
