package unnamed;

import java.util.List;

/** Receives batches of trace events. */
public interface TraceSink {
    void onTrace(List<TraceEvent> trace);

    void flush();

    void close();

    void start();
}
