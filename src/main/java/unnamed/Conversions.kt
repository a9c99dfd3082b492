package unnamed

actual fun createDefaultBuffer(): Sink = DefaultBuffer()

/**
 * Each call makes a new wrapper around this sink.
 */
fun Sink.asAdapter(): SinkAdapter = RealSinkAdapter(this)
fun Source.asDescriptor(): SourceDescriptor = RealSourceDescriptor(this)
