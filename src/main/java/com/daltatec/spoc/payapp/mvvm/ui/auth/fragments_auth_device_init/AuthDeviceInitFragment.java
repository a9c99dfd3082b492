package com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_device_init;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;

import unnamed.ActivationUseCase;
import unnamed.AssignUseCase;
import unnamed.DeviceInitPresenter;
import unnamed.DeviceInitView;
import unnamed.ErrorLogger;
import unnamed.KeyInjector;
import unnamed.ParametersUseCase;
import unnamed.SessionLogger;
import unnamed.StatusRepository;
import unnamed.SwitchAccountUseCase;

/**
 * The device set-up screen (step 4): it runs DeviceInitPresenter's set-up session (its switch of
 * account, where the payments screen asked for one) and shows the step it is at. The end of the set-up goes to the activity (AuthBinding.setDeviceSetup, then q6 and
 * payments); an error shows the presenter's message in the activity's error dialog.
 */
public class AuthDeviceInitFragment extends Fragment implements DeviceInitView {
    /**
     * The set-up the activation starts. canProceedWithInit lets code 1 inject keys into a live
     * device whatever the settings' init flag says.
     */
    private static final int ACTIVATION_APP_ID = 1;

    private DeviceInitPresenter presenter;
    private TextView status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_device_init, container, false);
        status = view.findViewById(R.id.deviceInitStatus);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean started = presenter != null;
        if (!started) {
            presenter = new DeviceInitPresenter(requireActivity().getApplication(), new SessionLogger(),
                new ParametersUseCase(), new ActivationUseCase(), new KeyInjector(), new StatusRepository(),
                new SwitchAccountUseCase(), new AssignUseCase(), activity().modeManager, new ErrorLogger());
        }
        presenter.setView(this);
        // The presenter's retry dialog is the activity's; its Retry runs the presenter's pending retry.
        presenter.showErrorWithMessage.observe(getViewLifecycleOwner(), this::showRetry);
        presenter.errorRetry.observe(getViewLifecycleOwner(), this::runRetry);
        if (!started && activity().isSwitchingAccount()) {
            presenter.switchAccount();
        } else if (!started) {
            presenter.startDeviceSession(ACTIVATION_APP_ID);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.setView(null);
        status = null;
        super.onDestroyView();
    }

    /** The presenter that runs the set-up; null before the screen is shown. */
    public DeviceInitPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void displayMessage(String message) {
        if (status != null && message != null) {
            status.setText(message);
        }
    }

    @Override
    public void showStatus(int status) {
        if (this.status != null) {
            this.status.setText(status);
        }
    }

    /** Shows the presenter's message with Retry (and Cancel, which leaves). */
    private void showRetry(Boolean show) {
        if (Boolean.TRUE.equals(show)) {
            activity().showErrorWithRetry(presenter.errorRetry, presenter.errorMessage);
        }
    }

    /** Retry runs the presenter's pending retry once. */
    private void runRetry(Boolean retry) {
        Runnable action = presenter.pendingAction;
        if (Boolean.TRUE.equals(retry) && action != null) {
            presenter.pendingAction = null;
            action.run();
        }
    }

    @Override
    public void showErrorCode(int code) {
        activity().O5(presenter.errorMessage);
    }

    @Override
    public void showContent() {
        // The set-up's end carries no activation payload: q6 only needs the end to be reported.
        activity().viewModel.setDeviceSetup(null);
    }

    private AuthActivity activity() {
        return (AuthActivity) requireActivity();
    }
}
