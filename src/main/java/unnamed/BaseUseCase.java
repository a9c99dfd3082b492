package unnamed;

/** The base of the app's use cases: a use case is invoked with its parameters and answers once. */
public abstract class BaseUseCase {
}
