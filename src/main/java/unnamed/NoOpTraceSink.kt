package unnamed

/** A no-op Trace Sink. */
internal class NoOpTraceSink: TraceSink { override fun onTrace(trace: List<TraceEvent>) = Unit; override fun flush() = Unit; override fun close() = Unit; override fun start() = Unit }
