package unnamed

/** The service that ServiceModule provides. */
class ProvidedService(val dependency: ServiceDependency)
