package unnamed;

/** Which settings rows the merchant may use while the terminal sells offline (store and forward). */
public class MerchantPermissionRepository {
    /** The rows that work without the back end: the offline limits (7) and the batches kept (27). */
    public static boolean isAvailableOffline(int id) {
        return id == 7 || id == 27;
    }
}
