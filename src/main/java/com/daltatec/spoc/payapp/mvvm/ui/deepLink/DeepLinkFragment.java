package com.daltatec.spoc.payapp.mvvm.ui.deepLink;

import android.net.Uri;

import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AppContainer;
import unnamed.AsyncCall;
import unnamed.BatchManager;
import unnamed.Callback;
import unnamed.DateRange;
import unnamed.DeviceStateStore;
import unnamed.ErrorCode;
import unnamed.ErrorType;
import unnamed.InterAppUtils;
import unnamed.OperationResult;
import unnamed.PaymentError;
import unnamed.PaymentMethod;
import unnamed.PaymentSdk;
import unnamed.PaymentsViewModel;
import unnamed.PosTransactionController;
import unnamed.ReceiptPrinter;
import unnamed.RequestOptions;
import unnamed.SafExitType;
import unnamed.ScreenOwner;
import unnamed.SettingsPreferences;
import unnamed.TerminalConfig;
import unnamed.TransactionsResponse;

/**
 * The payments graph's start while another app's request is served (PaymentSdk's current request):
 * a sale runs the card sale for the request's amount; a cancel voids, and a refund refunds, the sale
 * its transaction id (or order code) names; the other actions that InterAppUtils parses run as
 * their answers say (the batch, the logs, the mode, online again, the printing settings, a print,
 * the details of a transaction, the activation code, a reset); a request the code refuses is
 * answered at once. Foreground and the web POS activation only bring the checkout up.
 */
public class DeepLinkFragment extends androidx.fragment.app.Fragment implements ScreenOwner {
    /** The request this screen has taken on; another one is taken when the activity gets a new one. */
    private TerminalConfig served;

    @Override
    public void onResume() {
        super.onResume();
        TerminalConfig request = PaymentSdk.getInstance().getCurrentRequest();
        if (request == null || request == served) {
            return;
        }
        served = request;
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        PosTransactionController presenter = activity.viewModel.getController();
        // No transaction serves the request yet: a refusal describes none (the result screen sets the sale's).
        AppContainer.getContainer().getState().setCurrentTransaction(new RequestOptions());
        if ("activatePos".equals(request.getAction())) {
            // The sign-in screen activated the terminal with the request's code: the answer tells its ids.
            boolean activated = DeviceStateStore.getInstance().getMerchantId() != null
                && DeviceStateStore.getInstance().getTerminalId() != null;
            answer(activity, activated ? null : new PaymentError(ErrorType.UNEXPECTED));
            return;
        }
        if (PaymentsActivity.needsSetUpAgain()) {
            // The sign-in screen sets the terminal up again, then hands the request back to this screen.
            activity.navigateToAuth();
            return;
        }
        if (presenter.isResetOptionEnabled()) {
            // The reset's end answers the app (BaseNavigationActivity.performReset).
            activity.requestSoftReset(request.isSoftReset());
            return;
        }
        if (presenter.isBatchActionEnabled()) {
            batch(activity, request);
            return;
        }
        if (presenter.isSendLogsEnabled()) {
            // The logs are not sent while the terminal works offline (store and forward).
            if (AppContainer.getInstance().getSafRepository().isActive()) {
                answer(activity, new PaymentError(ErrorType.NOT_SUPPORTED_IN_OFFLINE));
                return;
            }
            AppContainer.getInstance().getLogService().sendLogs();
            answer(activity, null);
            return;
        }
        if (presenter.isSetModeEnabled()) {
            if (presenter.isSetModeValid()) {
                // The mode's handler sets it and answers (sendEmptyResponse).
                activity.setupTerminalFromConfig();
            } else {
                answer(activity, new PaymentError(ErrorType.BAD_REQUEST));
            }
            return;
        }
        if (presenter.isSetOnlineEnabled()) {
            // Online again ends offline mode: the kept sales are sent once the back end answers.
            activity.viewModel.endOfflineMode(SafExitType.USER, sent -> activity.sendDeepLinkResponse(
                PaymentSdk.encodeResultWithOptionsAndFlag(null, null, sent != null && !AppContainer.getInstance().getSafRepository().isActive())));
            return;
        }
        if (presenter.isSetPrintingEnabled()) {
            setPrintingSettings(activity, request);
            return;
        }
        if (presenter.isGetPrintingEnabled() || presenter.isActivationCodeAllowed()) {
            // The answer reads the printing settings, or the activation code, as the terminal keeps them.
            answer(activity, null);
            return;
        }
        if (presenter.isForegroundAllowed() || "webPosActivation".equals(request.getAction())) {
            // Nothing to answer (a web POS activation names no callback): the checkout comes up.
            PaymentSdk.getInstance().clear();
            activity.getIntent().setData(null);
            activity.navigateToNextScreen();
            return;
        }
        Uri data = activity.getIntent() == null ? null : activity.getIntent().getData();
        long amount = amountOf(data == null ? null : data.getQueryParameter("amount"));
        boolean cancel = "cancel".equals(request.getAction());
        boolean refund = "refund".equals(request.getAction());
        if ("transactionDetails".equals(request.getAction())) {
            withTransaction(activity, data, item -> activity.sendDeepLinkResponse(
                PaymentSdk.encodeResultWithOptions(null, item.toTransaction())));
            return;
        }
        if ("print".equals(request.getAction())) {
            // The receipt of that transaction prints; a printer that cannot print says why.
            withTransaction(activity, data, item -> AsyncCall.of(() -> new ReceiptPrinter().print(item, null))
                .onSuccess(printed -> answer(activity, printed instanceof OperationResult.Failure
                    ? printFailure(activity, printed.asFailure().getValue()) : null)).run());
            return;
        }
        if (!"sale".equals(request.getAction()) && !cancel && !refund) {
            // A missing or unknown action: the request's parameters are wrong.
            activity.sendCurrentResponse();
            return;
        }
        if (cancel || refund) {
            if (refund && amount <= 0) {
                answer(activity, new PaymentError(ErrorType.BAD_REQUEST));
                return;
            }
            PaymentsViewModel viewModel = activity.viewModel;
            withTransaction(activity, data, item -> {
                if (cancel) {
                    viewModel.startVoid(item);
                } else {
                    viewModel.startRefund(item, amount, null);
                }
            });
            return;
        }
        if (amount <= 0) {
            answer(activity, new PaymentError(ErrorType.BAD_REQUEST));
            return;
        }
        activity.viewModel.getViewState().setAmount((double) amount);
        activity.o7(PaymentMethod.CARD_PRESENT);
    }

    /** Answers the calling app: the action's answer for the error, or its success without one. */
    private static void answer(PaymentsActivity activity, PaymentError error) {
        activity.sendDeepLinkResponse(PaymentSdk.buildResponse(error));
    }

    /**
     * The transaction the request's transaction id (or order code) names, as the back end keeps it,
     * goes to onLoaded; one it does not know is answered NOT_FOUND, a request that names none refused.
     */
    private void withTransaction(PaymentsActivity activity, Uri data, Callback<TransactionsResponse.Item> onLoaded) {
        String transactionId = data == null ? null : data.getQueryParameter("transactionId");
        String orderCode = data == null ? null : data.getQueryParameter("orderCode");
        if (transactionId == null && orderCode == null) {
            answer(activity, new PaymentError(ErrorType.BAD_REQUEST));
            return;
        }
        PaymentsViewModel viewModel = activity.viewModel;
        viewModel.loadTransactionDetails(this, transactionId, orderCode, null,
            PaymentSdk.getInstance().getCurrentRequest().getClientTransactionId(), failure -> {
                viewModel.hideProgress();
                answer(activity, new PaymentError(ErrorType.NOT_FOUND));
            }, null, loaded -> {
                viewModel.hideProgress();
                onLoaded.call(loaded.getValue().item);
            });
    }

    /**
     * Opens (gives the open batch) or closes (the back end opens the next) the terminal's batch; the
     * answer names the batch. A batch value that carries another request's parameter is refused.
     */
    private static void batch(PaymentsActivity activity, TerminalConfig request) {
        boolean open = "open".equals(request.getCommand());
        if (InterAppUtils.hasSensitiveParameter(request) || (!open && !"close".equals(request.getCommand()))) {
            answer(activity, new PaymentError(ErrorType.BAD_REQUEST));
            return;
        }
        AsyncCall.of(open ? BatchManager::currentBatch : BatchManager::closeBatch).onSuccess(result -> {
            if (result instanceof OperationResult.Failure) {
                answer(activity, new PaymentError(result.asFailure().getValue().code == ErrorCode.CONNECTION_ERROR
                    ? ErrorType.CONNECTION_ERROR : ErrorType.SERVER_ERROR));
                return;
            }
            DateRange batch = result.asSuccess().getValue();
            request.setBatchId(batch.getSubtitle());
            request.setBatchName(batch.getTitle());
            answer(activity, null);
        }).run();
    }

    /**
     * Keeps the request's printing settings as the receipt settings; a business description type the
     * code does not know (the printing mode 3) is refused.
     */
    private static void setPrintingSettings(PaymentsActivity activity, TerminalConfig request) {
        if (request.getBusinessType() == 3) {
            answer(activity, new PaymentError(ErrorType.BAD_REQUEST));
            return;
        }
        SettingsPreferences settings = SettingsPreferences.getInstance();
        settings.getPrintBusinessDescriptionEnabled().write(request.isBusinessDescriptionEnabled());
        settings.getBusinessDescriptionIdentifier().write(request.getBusinessType());
        settings.getLogoOnMerchantReceiptEnabled().write(request.isPrintLogoOnMerchantReceipt());
        settings.getVatOnMerchantReceiptEnabled().write(request.isPrintVatOnMerchantReceipt());
        settings.getPrintOrderCodeBarcodeEnabled().write(request.isBarcodeEnabled());
        settings.getPrintAddressEnabled().write(request.isPrintAddressOnReceipt());
        settings.getMerchantReceiptEnabled().write(request.isMerchantReceiptEnabled());
        settings.getCustomerReceiptEnabled().write(request.isCustomerReceiptEnabled());
        answer(activity, null);
    }

    /** A print the printer could not make: its message (out of paper, busy) is the answer's. */
    private static PaymentError printFailure(PaymentsActivity activity, PaymentError failure) {
        PaymentError error = new PaymentError(ErrorType.UNEXPECTED);
        error.message = ReceiptPrinter.printerMessage(activity, failure);
        return error;
    }

    /** The amount in minor units, written as digits; 0 when it is missing or not such a number. */
    private static long amountOf(String text) {
        if (text == null || !text.matches("[0-9]{1,9}")) {
            return 0;
        }
        return Long.parseLong(text);
    }
}
