package unnamed;

/** Service that a ServiceFacade delegates to. */
public interface DelegateService {
}
