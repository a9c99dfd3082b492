/*
 * Hands out one SubstituteLogger per name, all writing to a single shared event queue; reset
 * empties the name map and the queue, and shutdown only raises a volatile flag.
 */
package unnamed;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class LoggerRegistry implements ILoggerFactory {
    public volatile boolean shutdownFlag = false;
    public final Map<String, SubstituteLogger> loggers = new ConcurrentHashMap<>();
    public final LinkedBlockingQueue<SubstituteLoggingEvent> logQueue = new LinkedBlockingQueue<>();

    // Obtine un logger sau creeaza unul nou
    @Override
    public synchronized Logger getLogger(String name) {
        SubstituteLogger logger = loggers.get(name);
        if (logger == null) {
            logger = new SubstituteLogger(name, logQueue, shutdownFlag);
            loggers.put(name, logger);
        }
        return logger;
    }

    // Reseteaza lista de logueri si coada
    public void reset() {
        loggers.clear();
        logQueue.clear();
    }

    // Intoarce coada de log-uri
    public LinkedBlockingQueue<SubstituteLoggingEvent> getLogQueue() {
        return logQueue;
    }

    // Intoarce lista de logueri
    public List<SubstituteLogger> getLoggers() {
        // Returns a snapshot, so loggers created later won't appear in it.
        return new ArrayList<>(loggers.values());
    }

    // Seteaza semnalul de shutdown
    public void shutdown() {
        shutdownFlag = true;
    }
}
