package unnamed;

/** The fiscal provider as the terminal's fiscal device: enabling connects the ECR id, reset forgets its keys. */
public class AadeFiscalDeviceManager implements FiscalDeviceManager {
    @Override
    public void reset() {
        FiscalProviderClient.resetKeys();
    }

    /** Connects off the main thread; a failure leaves the device not connected and is logged. */
    @Override
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            MerchantSettings.getInstance().setFiscalDeviceConnected(false);
            return;
        }
        AppComponent.get().getExecutor().execute(() -> {
            try {
                FiscalProviderClient.connect();
            } catch (Exception e) {
                Logger2.warn("The fiscal provider did not connect: %s", e.getMessage());
            }
        });
    }
}
