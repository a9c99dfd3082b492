package unnamed;

/** Logs the events of a flow's steps (e.g. device set-up) to the app's log. */
public class ErrorLogger {

    public void log(String event) {
        Logger2.info(event);
    }
}
