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
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ApiCoreClient;
import unnamed.ApmOrderCode;
import unnamed.ApmsRepositoryImpl;
import unnamed.AppContainer;
import unnamed.CancellationLocalDataSourceImpl;
import unnamed.CancellationRemoteDataSourceImpl;
import unnamed.CancellationRepositoryImpl;
import unnamed.CheckPendingCancellations;
import unnamed.CompleteIrisQrSessionUseCase;
import unnamed.CreateIrisQrSessionUseCaseImpl;
import unnamed.CreatePendingCancellation;
import unnamed.CreateSatispayQrSessionUseCase;
import unnamed.CurrencyNames;
import unnamed.DispatcherProvider;
import unnamed.ErrorCode;
import unnamed.FetchIsvCredentialsIfNeeded;
import unnamed.IsvCredentialsStore;
import unnamed.Money;
import unnamed.Observation;
import unnamed.PaymentError;
import unnamed.PaymentMethod;
import unnamed.PaymentProcessor;
import unnamed.PaymentsViewModel;
import unnamed.PrepareSmartCheckoutParameters;
import unnamed.RequestOptions;
import unnamed.SatispayQrViewModel;
import unnamed.Result;
import unnamed.SettingsStore;
import unnamed.Transaction;
import unnamed.TransactionController;

/**
 * A QR payment (the method under PAYMENT_METHOD: IRIS or Satispay) of the checkout's amount: the
 * back end makes the sale's order (ApmsRepositoryImpl.getApmOrderCode), and the screen runs the
 * payment through SatispayQrViewModel: for IRIS its QR session (CreateIrisQrSessionUseCaseImpl, which
 * settles earlier QR sales first) and the wait for it (loadIrisQr), for Satispay its QR session
 * (loadSatispayQr) and the wait for it (observeSatispayPayment). The screen shows the QR code for the
 * customer's app until the back end reports it paid (the sale completes), expired or cancelled; the
 * cancel button stops the wait, which cancels the session.
 */
public class QrFragment extends androidx.fragment.app.Fragment {
    private SatispayQrViewModel qr;
    /** The wait for the Satispay session; null for IRIS, or before the code shows. */
    private Observation<Unit> satispayPayment;
    /** Set once the sale ended here (cancelled or failed), so a late order or code is not shown. */
    private volatile boolean ended;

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
        qr = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> type) {
                return (T) new SatispayQrViewModel(requireActivity().getApplication(), new CreateSatispayQrSessionUseCase(repository),
                    () -> irisSession(repository, kit, settings), CompleteIrisQrSessionUseCase::new, new IsvCredentialsStore());
            }
        }).get(SatispayQrViewModel.class);
        qr.setPaymentDetails(new Money(cents / 100.0, null), null, null);
        view.findViewById(R.id.qrCancelButton).setOnClickListener(v -> cancel(viewModel));
        viewModel.<Result<? extends ApmOrderCode>>launchSuspend(continuation -> repository.getApmOrderCode(cents, 0L, null, continuation),
            order -> {
                if (ended) {
                    return Unit.INSTANCE;
                }
                if (!order.isSuccess()) {
                    fail(viewModel, ErrorCode.CREATE_ORDER_ERROR);
                    return Unit.INSTANCE;
                }
                String orderCode = order.asSuccess().getData().getOrderCode();
                // The QR sale's order is the transaction's, whose session the wait looks at.
                transaction.setOrderCode(Long.parseLong(orderCode));
                if (method == PaymentMethod.IRIS) {
                    qr.loadIrisQr(loading -> message.setText(R.string.qr_creating), error -> failWith(viewModel, error),
                        bitmap -> show(view, bitmap), paid -> TransactionController.getInstance().markSuccess(),
                        error -> failWith(viewModel, error));
                } else {
                    if (getView() == null) {
                        return Unit.INSTANCE;
                    }
                    qr.getQrImage().observe(getViewLifecycleOwner(), code -> showSatispay(view, viewModel, code));
                    qr.loadSatispayQr(orderCode);
                }
                return Unit.INSTANCE;
            }).start();
        return view;
    }

    /** The Satispay code is shown for the customer, and the screen waits for the session's end; a refused session fails the sale. */
    private void showSatispay(View view, PaymentsViewModel viewModel, Result<? extends Bitmap> code) {
        if (!code.isSuccess()) {
            fail(viewModel, code instanceof Result.Failure ? ErrorCode.CREATE_ORDER_ERROR : ErrorCode.CONNECTION_ERROR);
            return;
        }
        show(view, code.asSuccess().getData());
        satispayPayment = qr.observeSatispayPayment(getViewLifecycleOwner(), loading -> { },
            paid -> TransactionController.getInstance().markSuccess(), error -> {
                if (error != null && error.error() != null) {
                    failWith(viewModel, error.error());
                }
            }).start();
        if (ended) {
            satispayPayment.cancel();
        }
    }

    /** The QR code for the customer's app. */
    private void show(View view, Bitmap code) {
        if (isAdded() && !ended) {
            ((ImageView) view.findViewById(R.id.qrImage)).setImageBitmap(code);
            ((TextView) view.findViewById(R.id.qrMessage)).setText(R.string.qr_scan_prompt);
        }
    }

    /** The cashier cancels: the wait stops, which cancels the session at the back end, and the sale ends as cancelled. */
    private void cancel(PaymentsViewModel viewModel) {
        qr.cancelIrisQr();
        if (satispayPayment != null) {
            satispayPayment.cancel();
        }
        fail(viewModel, ErrorCode.USER_CANCEL);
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
        if (!ended) {
            ended = true;
            TransactionController.getInstance().markFailed(viewModel.getController(), error);
        }
        return Unit.INSTANCE;
    }

    private void fail(PaymentsViewModel viewModel, ErrorCode code) {
        failWith(viewModel, new PaymentError(code));
    }
}
