package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The fiscal registrations' repository: keeps each sale's registration in the fiscalisation
 * database (i16) and sends it to the fiscal provider (FiscalProviderClient).
 */
public class p26 implements FiscalisationRepo, TransactionsRepo {
    public final i16 i16;
    public final tx tx;
    public final bih bih;
    public final jye jye;
    public final gmf gmf;

    public p26(i16 i16, tx tx, bih bih, jye jye, gmf gmf) {
        this.i16 = i16;
        this.tx = tx;
        this.bih = bih;
        this.jye = jye;
        this.gmf = gmf;
    }

    /** The graph's repository. */
    public static p26 get() {
        return graph().p26Provider.get();
    }

    /** The application's graph. */
    public static DaggerAppComponent.AppComponentImpl graph() {
        InjectedApplication app = (InjectedApplication) AppContainer.getInstance().getContext();
        return (DaggerAppComponent.AppComponentImpl) app.generatedComponent();
    }

    /** Keeps the sale's registration and sends it; gives it with the result recorded. */
    public FiscalData register(String transactionId, long amount, String currency) {
        FiscalData data = i16.byTransaction(transactionId);
        if (data == null) {
            data = new FiscalData();
            data.transactionId = transactionId;
            data.amount = amount;
            data.currency = currency;
            data.status = FiscalStatus.PENDING;
            data.correlationId = DiagnosticsReporter.generateCorrelationId();
            data.id = i16.insert(data);
        } else if (data.status == FiscalStatus.SENT || data.status == FiscalStatus.REJECTED) {
            return data;
        }
        return updateResult(data, resend(data));
    }

    @Override
    public List<FiscalData> fetchUnsentFiscalData() {
        List<FiscalData> unsent = new ArrayList<>(i16.withStatus(FiscalStatus.PENDING.name()));
        unsent.addAll(i16.withStatus(FiscalStatus.OFFLINE_UPLOADED.name()));
        return unsent;
    }

    @Override
    public List<FiscalData> fetchFailedFiscalData() {
        return i16.withStatus(FiscalStatus.FAILED.name());
    }

    /** The registrations the provider refused or that were not delivered, newest first. */
    public List<FiscalData> fetchIssues() {
        List<FiscalData> issues = new ArrayList<>(i16.withStatus(FiscalStatus.FAILED.name()));
        issues.addAll(i16.withStatus(FiscalStatus.REJECTED.name()));
        issues.sort((a, b) -> Long.compare(b.id, a.id));
        return issues;
    }

    public FiscalData byTransaction(String transactionId) {
        return i16.byTransaction(transactionId);
    }

    @Override
    public void updateTransactionId(FiscalData fiscalData, String transactionId) {
        fiscalData.transactionId = transactionId;
        fiscalData.status = FiscalStatus.PENDING;
        i16.update(fiscalData);
    }

    @Override
    public ResendResult resend(FiscalData fiscalData) {
        return FiscalProviderClient.register(fiscalData);
    }

    /** Success keeps the mark, a refusal its reason; anything else leaves it failed, to send again. */
    @Override
    public FiscalData updateResult(FiscalData fiscalData, ResendResult result) {
        fiscalData.sendingCounter++;
        if (result instanceof ResendResult.Success) {
            fiscalData.status = FiscalStatus.SENT;
            fiscalData.mark = ((ResendResult.Success) result).mark;
            fiscalData.reason = null;
        } else if (result instanceof ResendResult.Rejected) {
            fiscalData.status = FiscalStatus.REJECTED;
            fiscalData.reason = ((ResendResult.Rejected) result).reason;
        } else if (result instanceof ResendResult.Failed) {
            fiscalData.status = FiscalStatus.FAILED;
            fiscalData.reason = ((ResendResult.Failed) result).message;
        } else {
            fiscalData.status = FiscalStatus.FAILED;
            fiscalData.reason = ((ResendResult.Unknown) result).code.name();
        }
        i16.update(fiscalData);
        return fiscalData;
    }

    /** An offline sale's registration by the reference it was kept under: its transaction once uploaded. */
    @Override
    public FiscalTransaction fetchTransaction(String transactionId, String transactionReference) {
        FiscalData data = transactionId != null ? i16.byTransaction(transactionId) : i16.byReference(transactionReference);
        return data == null || data.transactionId == null ? null : new FiscalTransaction(data.transactionId);
    }
}
