package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvp.view.views.ButtonsView;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppContainer;
import unnamed.AsyncCall;
import unnamed.DiagnosticsAdapter;
import unnamed.DiagnosticsItem;
import unnamed.IPosService;
import unnamed.PaymentApiClient;
import unnamed.PosTransactionController;
import unnamed.ReaderStatus;
import unnamed.ReceiptPrinter;
import unnamed.ResultCallback;
import unnamed.TerminalNetwork;
import unnamed.UpdateEvent;

/**
 * The terminal's diagnostics: each check runs for real as the screen opens (a spinner while it
 * runs, then its result): the network connection, the back end's answer (PaymentApiClient), the
 * POS service, its printer's status and the card reader's; a failed check offers to run it again.
 */
public class SettingsDiagnosticsFragment extends androidx.fragment.app.Fragment {
    private final ArrayList<DiagnosticsItem> items = new ArrayList<>();
    private final List<Check> checks = new ArrayList<>();
    private DiagnosticsAdapter adapter;

    /** One check: what it found, worked out off the main thread. */
    private interface Check extends Callable<Outcome> {
    }

    /** A check's result: whether it passed, and its finding as a string resource or a plain text (resource 0). */
    private static final class Outcome {
        final boolean success;
        final int subtitleRes;
        final String subtitle;

        Outcome(boolean success, int subtitleRes, String subtitle) {
            this.success = success;
            this.subtitleRes = subtitleRes;
            this.subtitle = subtitle;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_diagnostics, container, false);
        items.clear();
        checks.clear();
        add(R.string.diagnostics_network, SettingsDiagnosticsFragment::checkNetwork);
        add(R.string.diagnostics_backend, SettingsDiagnosticsFragment::checkBackend);
        add(R.string.diagnostics_pos_service, SettingsDiagnosticsFragment::checkPosService);
        add(R.string.diagnostics_printer, SettingsDiagnosticsFragment::checkPrinter);
        PosTransactionController controller = ((PaymentsActivity) requireActivity()).viewModel.getController();
        add(R.string.diagnostics_reader, () -> checkReader(controller));
        adapter = new DiagnosticsAdapter(items, null, (model, index) -> run((Integer) model.tag));
        RecyclerView list = view.findViewById(R.id.diagnosticsList);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.diagnosticsRunButton).setOnClickListener(v -> runAll());
        runAll();
        return view;
    }

    private void add(int title, Check check) {
        items.add(new DiagnosticsItem(getString(title)));
        checks.add(check);
    }

    private void runAll() {
        for (int i = 0; i < checks.size(); i++) {
            run(i);
        }
    }

    /** Runs the check at that position: its spinner, then its result; a failed check's row offers a retry. */
    private void run(int position) {
        DiagnosticsItem item = items.get(position);
        if (item.isInProgress()) {
            return;
        }
        item.start();
        adapter.notifyItemChanged(position);
        AsyncCall.of(checks.get(position)).onSuccess(outcome -> show(position, outcome))
            .onError(error -> show(position, error.getMessage() != null ? new Outcome(false, 0, error.getMessage())
                : new Outcome(false, R.string.Unknown_error, null)))
            .run();
    }

    private void show(int position, Outcome outcome) {
        ButtonsView.Model buttons = outcome.success || !isAdded() ? null
            : new ButtonsView.Model(position, getString(R.string.diagnostics_retry));
        items.get(position).finish(outcome.success, outcome.subtitleRes, outcome.subtitle, buttons);
        adapter.notifyItemChanged(position);
    }

    /** The terminal has a network connection. */
    private static Outcome checkNetwork() {
        return TerminalNetwork.isOnline() ? new Outcome(true, R.string.diagnostics_network_ok, null)
            : new Outcome(false, R.string.diagnostics_network_none, null);
    }

    /** The back end answers the terminal: it lists the terminal's transactions since now. */
    private static Outcome checkBackend() {
        try {
            retrofit2.Response<?> response = new PaymentApiClient().listTransactionsSince(Instant.now().toString());
            if (response.isSuccessful()) {
                return new Outcome(true, R.string.diagnostics_backend_ok, null);
            }
            return new Outcome(false, 0, AppContainer.getInstance().getContext()
                .getString(R.string.diagnostics_backend_refused, response.code()));
        } catch (IOException e) {
            return new Outcome(false, R.string.diagnostics_backend_unreachable, null);
        }
    }

    /** The vendor's POS service is bound and answers with its model and serial number. */
    private static Outcome checkPosService() throws android.os.RemoteException {
        IPosService service = AppContainer.getInstance().getPosService();
        if (service == null) {
            return new Outcome(false, R.string.diagnostics_pos_service_none, null);
        }
        return new Outcome(true, 0, AppContainer.getInstance().getContext()
            .getString(R.string.diagnostics_pos_service_ok, service.getModel(), service.getSerialNumber()));
    }

    /** The POS service's printer is ready to print (not out of paper, not busy). */
    private static Outcome checkPrinter() throws android.os.RemoteException {
        IPosService service = AppContainer.getInstance().getPosService();
        if (service == null) {
            return new Outcome(false, R.string.diagnostics_pos_service_none, null);
        }
        int status = service.getPrinterStatus();
        if (status == ReceiptPrinter.PRINTER_READY) {
            return new Outcome(true, R.string.diagnostics_printer_ready, null);
        }
        return new Outcome(false, status == ReceiptPrinter.PRINTER_OUT_OF_PAPER ? R.string.diagnostics_printer_out_of_paper
            : R.string.diagnostics_printer_busy, null);
    }

    /** The card reader answers whether it is busy (PosTransactionController.checkReaderStatus). */
    private static Outcome checkReader(PosTransactionController controller) {
        AtomicReference<Outcome> outcome = new AtomicReference<>(new Outcome(false, R.string.Unknown_error, null));
        controller.checkReaderStatus(AppContainer.getInstance().getContext(), new ResultCallback<ReaderStatus.BusyResult>() {
            @Override
            public void onLoading(UpdateEvent.Loading<ReaderStatus.BusyResult> loading) {
            }

            @Override
            public void onSuccess(UpdateEvent.Success<ReaderStatus.BusyResult> success) {
                outcome.set(success.result.busy ? new Outcome(false, R.string.diagnostics_reader_busy, null)
                    : new Outcome(true, R.string.diagnostics_reader_ready, null));
            }

            @Override
            public void onFailure(UpdateEvent.Failure<ReaderStatus.BusyResult> failure) {
            }

            @Override
            public void onConnectionError() {
            }
        });
        return outcome.get();
    }
}
