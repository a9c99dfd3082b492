package unnamed

/** The module that provides a ProvidedService (through Mapper2). */
object ServiceModule {
    fun provide(dependency: ServiceDependency): ProvidedService = ProvidedService(dependency)
}
