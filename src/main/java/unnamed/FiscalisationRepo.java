package unnamed;

import java.util.List;

/** The fiscal registrations the terminal keeps, and their sending to the provider. */
public interface FiscalisationRepo {
    List<FiscalData> fetchUnsentFiscalData();

    List<FiscalData> fetchFailedFiscalData();

    void updateTransactionId(FiscalData fiscalData, String transactionId);

    ResendResult resend(FiscalData fiscalData);

    /** Records the result on the registration; gives the registration as updated. */
    FiscalData updateResult(FiscalData fiscalData, ResendResult result);
}
