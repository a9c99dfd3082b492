/*
 * Keeps the DelegateService given at construction in a public final field.
 */
package unnamed;

public class DelegatingWrapper implements ServiceFacade {
    public final DelegateService delegate;

    public DelegatingWrapper(DelegateService delegate) {
        this.delegate = delegate;
    }

}
