package unnamed

/** What ServiceModule provides a ProvidedService from. */
class ServiceDependency
