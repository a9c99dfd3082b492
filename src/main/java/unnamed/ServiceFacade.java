package unnamed;

/** Facade of a service, backed by a DelegateService. */
public interface ServiceFacade {
}
