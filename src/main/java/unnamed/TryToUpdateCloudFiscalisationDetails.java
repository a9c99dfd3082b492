package unnamed;

/** Reports a registration's state to the back end; a failure is only logged. */
public interface TryToUpdateCloudFiscalisationDetails {
    void update(FiscalData fiscalData);
}
