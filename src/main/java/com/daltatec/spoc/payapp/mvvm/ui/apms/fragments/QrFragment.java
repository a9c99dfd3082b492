package com.daltatec.spoc.payapp.mvvm.ui.apms.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.Locale;

import kotlin.Unit;
import unnamed.ApiCoreClient;
import unnamed.ApmOrderCode;
import unnamed.ApmsRepositoryImpl;
import unnamed.AppContainer;
import unnamed.AsyncCall;
import unnamed.BatchManager;
import unnamed.CancellationLocalDataSourceImpl;
import unnamed.CancellationRemoteDataSourceImpl;
import unnamed.CancellationRepositoryImpl;
import unnamed.CheckPendingCancellations;
import unnamed.CreateIrisQrSessionParams;
import unnamed.CreateIrisQrSessionUseCaseImpl;
import unnamed.CreatePendingCancellation;
import unnamed.CurrencyNames;
import unnamed.DispatcherProvider;
import unnamed.ErrorCode;
import unnamed.FetchIsvCredentialsIfNeeded;
import unnamed.PaymentError;
import unnamed.PaymentApiClient;
import unnamed.PaymentMethod;
import unnamed.PaymentProcessor;
import unnamed.PaymentsViewModel;
import unnamed.PrepareSmartCheckoutParameters;
import unnamed.QrResult;
import unnamed.RequestOptions;
import unnamed.Result;
import unnamed.SettingsStore;
import unnamed.Transaction;
import unnamed.TransactionController;

/**
 * A QR payment (the method under PAYMENT_METHOD: IRIS or Satispay) of the checkout's amount: the
 * back end makes the sale's order (ApmsRepositoryImpl.getApmOrderCode) and its QR session (for
 * IRIS through CreateIrisQrSessionUseCaseImpl, which settles earlier QR sales first), the
 * screen shows the QR code for the customer's app, and waits until the back end reports it paid
 * (the sale completes), expired or cancelled; the cancel button cancels the session.
 */
public class QrFragment extends androidx.fragment.app.Fragment {
    /** How long the screen waits between two looks at the session's state (milliseconds). */
    private static final long POLL_INTERVAL_MS = 500;
    private volatile boolean waiting;
    private String orderCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr, container, false);
        PaymentsViewModel viewModel = ((PaymentsActivity) requireActivity()).viewModel;
        PaymentMethod method = PaymentMethod.valueOf(requireArguments().getString("PAYMENT_METHOD"));
        long cents = Math.round(viewModel.getViewState().getAmount().getValue() * 100);
        SettingsStore settings = new SettingsStore();
        ((TextView) view.findViewById(R.id.qrAmount)).setText(CurrencyNames.formatAmount(cents / 100.0,
            Locale.getDefault(), settings.getCurrency()));
        TextView message = view.findViewById(R.id.qrMessage);
        message.setText(R.string.qr_creating);
        TransactionController.getInstance().startSaleWithMode(0);
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        transaction.setTransactionKind(PaymentProcessor.TransactionKind.SALE);
        transaction.setAmount(cents / 100.0);
        transaction.setAmountCents(cents);
        transaction.setCurrency(settings.getCurrency());
        transaction.setAccountNumber(getString(method == PaymentMethod.IRIS ? R.string.qr_apm_iris : R.string.qr_apm_satispay));
        Transaction kit = new Transaction();
        ApmsRepositoryImpl repository = new ApmsRepositoryImpl(new DispatcherProvider(), new ApiCoreClient(), kit, settings);
        view.findViewById(R.id.qrCancelButton).setOnClickListener(v -> cancel(viewModel));
        viewModel.<Result<? extends ApmOrderCode>>launchSuspend(continuation -> repository.getApmOrderCode(cents, 0L, null, continuation),
            order -> {
                if (!order.isSuccess()) {
                    fail(viewModel, ErrorCode.CREATE_ORDER_ERROR);
                    return Unit.INSTANCE;
                }
                orderCode = order.asSuccess().getData().getOrderCode();
                if (method == PaymentMethod.IRIS) {
                    CreateIrisQrSessionUseCaseImpl session = irisSession(repository, kit, settings);
                    viewModel.<QrResult>launchSuspend(continuation -> session.invoke(new CreateIrisQrSessionParams(cents, 0L),
                        continuation), qr -> qr instanceof QrResult.QrImageSuccess
                            ? show(view, viewModel, Result.Companion.success(((QrResult.QrImageSuccess) qr).getBitmap()))
                            : failWith(viewModel, qr instanceof QrResult.QrCreatingError ? ((QrResult.QrCreatingError) qr).getError()
                                : ((QrResult.QrTransactionError) qr).getError())).start();
                } else {
                    AsyncCall.of(BatchManager::currentTransactionDate).onSuccess(batchId ->
                        viewModel.<Result<? extends Bitmap>>launchSuspend(continuation -> repository.createSatispayQrSession(orderCode,
                            batchId, continuation), qr -> show(view, viewModel, qr)).start()).run();
                }
                return Unit.INSTANCE;
            }).start();
        return view;
    }

    @Override
    public void onDestroyView() {
        waiting = false;
        super.onDestroyView();
    }

    /** The QR code is shown for the customer, and the screen waits for the session's end; a refused session fails the sale. */
    private Unit show(View view, PaymentsViewModel viewModel, Result<? extends Bitmap> qr) {
        if (!qr.isSuccess()) {
            fail(viewModel, qr instanceof Result.Failure ? ErrorCode.CREATE_ORDER_ERROR : ErrorCode.CONNECTION_ERROR);
            return Unit.INSTANCE;
        }
        if (isAdded()) {
            ((ImageView) view.findViewById(R.id.qrImage)).setImageBitmap(qr.asSuccess().getData());
            ((TextView) view.findViewById(R.id.qrMessage)).setText(R.string.qr_scan_prompt);
        }
        waiting = true;
        poll(viewModel);
        return Unit.INSTANCE;
    }

    /**
     * Looks at the session's state after the interval, off the main thread: paid completes the
     * sale, expired fails it (TIMEOUT), cancelled ends the wait; pending, or no answer, looks again.
     */
    private void poll(PaymentsViewModel viewModel) {
        String code = orderCode;
        AsyncCall.of(() -> {
            Thread.sleep(POLL_INTERVAL_MS);
            return new PaymentApiClient().fetchApmSession(code);
        }).onSuccess(session -> {
            String status = session == null ? null : session.get("status").getAsString();
            if (!waiting) {
                return;
            }
            if ("PAID".equals(status)) {
                waiting = false;
                RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
                transaction.setApprovedAmountCents(transaction.getAmountCents());
                transaction.setAuthCode(session.get("authorizationId").getAsString());
                TransactionController.getInstance().markSuccess();
            } else if ("EXPIRED".equals(status)) {
                waiting = false;
                fail(viewModel, ErrorCode.TIMEOUT);
            } else if ("CANCELLED".equals(status)) {
                waiting = false;
            } else {
                poll(viewModel);
            }
        }).onError(error -> {
            if (waiting) {
                poll(viewModel);
            }
        }).run();
    }

    /** The cashier cancels: the session is cancelled at the back end and the sale ends as cancelled. */
    private void cancel(PaymentsViewModel viewModel) {
        waiting = false;
        String code = orderCode;
        AsyncCall.of(() -> code == null || new PaymentApiClient().cancelApmSession(code))
            .onSuccess(cancelled -> fail(viewModel, ErrorCode.USER_CANCEL))
            .onError(error -> fail(viewModel, ErrorCode.CONNECTION_ERROR)).run();
    }

    /**
     * The IRIS session's use case, with what it works with: the pending cancellations of earlier QR
     * sales (settled first, the new one kept), the terminal's own credentials and parameters.
     */
    private static CreateIrisQrSessionUseCaseImpl irisSession(ApmsRepositoryImpl repository, Transaction kit, SettingsStore settings) {
        ApiCoreClient api = new ApiCoreClient();
        CancellationRepositoryImpl cancellations = new CancellationRepositoryImpl(new CancellationRemoteDataSourceImpl(api),
            new CancellationLocalDataSourceImpl(), AppContainer.getInstance().getSessionLogger());
        return new CreateIrisQrSessionUseCaseImpl(repository, kit, new CreatePendingCancellation(cancellations),
            new CheckPendingCancellations(cancellations, api), new FetchIsvCredentialsIfNeeded(settings),
            new PrepareSmartCheckoutParameters(settings), settings, AppContainer.getInstance().getSessionLogger(),
            new DispatcherProvider());
    }

    private Unit failWith(PaymentsViewModel viewModel, PaymentError error) {
        waiting = false;
        TransactionController.getInstance().markFailed(viewModel.getController(), error);
        return Unit.INSTANCE;
    }

    private void fail(PaymentsViewModel viewModel, ErrorCode code) {
        failWith(viewModel, new PaymentError(code));
    }
}
