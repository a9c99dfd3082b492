package unnamed;

/** Records the latest value of one identifier (terminal id, unique device id) in the log. */
public class ValueRecorder {
    private final String name;
    private volatile String value;

    public ValueRecorder(String name) {
        this.name = name;
    }

    public void record(String value) {
        this.value = value;
        Logger2.info("%s: %s", name, value);
    }
}
