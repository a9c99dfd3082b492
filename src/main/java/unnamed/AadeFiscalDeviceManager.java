package unnamed;

/** The fiscal provider as the terminal's fiscal device: enabling connects the ECR id, reset forgets its keys. */
public class AadeFiscalDeviceManager implements FiscalDeviceManager {
    /** Resets the keys at the provider and here; throws why the provider did not reset them. */
    @Override
    public void reset() {
        try {
            FiscalProviderClient.resetKeys();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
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
