package unnamed;

/**
 * An AndroidX ViewModel holding the Application and four collaborators in public final fields, so
 * they live as long as the ViewModel does across configuration changes; it adds no methods.
 */
public class qz extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final uod uod;
    public final ild ild;
    public final uq5 uq5;
    public final rx4 rx4;

    public qz(android.app.Application application, uod uod, ild ild, uq5 uq5, rx4 rx4) {
        this.application = application;
        this.uod = uod;
        this.ild = ild;
        this.uq5 = uq5;
        this.rx4 = rx4;
    }
}
