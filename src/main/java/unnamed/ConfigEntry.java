package unnamed;

/** One merchant's entry in a configuration response. */
public class ConfigEntry {
    public String merchantId;
    public int status;

    public int getStatus() {
        return status;
    }
}
