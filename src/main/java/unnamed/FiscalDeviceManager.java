package unnamed;

/** The fiscal device that the terminal may be connected to. */
public interface FiscalDeviceManager {
    void reset();

    void setEnabled(boolean enabled);
}
