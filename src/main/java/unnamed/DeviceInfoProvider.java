package unnamed;

/** The device information the app shares with other apps (its content provider's data); cleared on reset. */
public class DeviceInfoProvider {

    public void clear() {
        AppContainer.getInstance().getContext().getContentResolver()
            .delete(com.daltatec.spoc.payments.data.feature.contentprovider.DeviceInfoProvider.CONTENT_URI, null, null);
    }
}
