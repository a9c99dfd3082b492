package unnamed;

/** The device information the app shares with other apps (its content provider's data); cleared on reset. */
public class DeviceInfoProvider {

    public void clear() {
        throw new UnsupportedOperationException("the shared device information comes with the content provider job");
    }
}
