package unnamed;

/**
 * The graph's mode manager: the startup mode a request set (none until one does), AADE mode when an
 * AADE ECR id is stored, and the checkout screen kept when a request set a mode other than 0.
 */
public class aai implements y9i {
    private Integer mode;

    public final azf azf;
    public final rx4 rx4;
    public final dof dof;

    public aai(azf azf, rx4 rx4, dof dof) {
        this.azf = azf;
        this.rx4 = rx4;
        this.dof = dof;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean isAadeActivated() {
        String ecrId = AppContainer.get().getSettings().getAadeEcrId();
        return ecrId != null && !ecrId.isEmpty();
    }

    @Override
    public boolean shouldAddCheckout() {
        return mode != null && mode != 0;
    }

    /** The vendor's POS service is bound. */
    @Override
    public boolean isAvailable() {
        return AppContainer.get().getPosService() != null;
    }
}
