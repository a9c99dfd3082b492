package unnamed;

/** The analytics context of the sales: whether the app runs in demo mode, so demo sales are tracked apart. */
public class Analytics2 extends AnalyticsClient {
    private boolean demoMode;

    public boolean isDemoMode() {
        return demoMode;
    }

    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }

    /** Whether the account is a demo one (demo mode). */
    public boolean isDemo() {
        return demoMode;
    }

    /** The settings menu's view of the merchant: whether its account is a demo one. */
    public boolean getMerchantInfo() {
        return isDemo();
    }
}
