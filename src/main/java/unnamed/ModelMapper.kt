package unnamed

internal interface ModelMapper<R, T> {
    /**
     * Converts a model of type R into T using the given context.
     */
    fun map(datadogContext: DatadogContext, model: R): T
}
