package unnamed;

/** How a POS activation was started; its label goes into the activation report (e.g. "Via Intent"). */
public class ActivationMethod {
    private final String label;

    public ActivationMethod(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
