/*
 * onCreateView binds the views, creates the updater and calls checkReader(true). On a new thread,
 * checkReader reads the reader's version and asks the back end for a release, then posts the
 * results to showReader on the main thread. showReader stores the release in the updater's session
 * settings and shows or hides the update button. startUpdate downloads the firmware, then installs
 * it through InstallCallback. On success, that callback closes the session and calls
 * checkReader(false), which refreshes only the version line.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;

import java.io.IOException;

import unnamed.AppContainer;
import unnamed.BluetoothFirmwareUpdater;
import unnamed.PaymentApiClient;
import unnamed.Reader;
import unnamed.ReaderDevice;
import unnamed.ResultCallback;
import unnamed.TerminalConfig;
import unnamed.UpdateEvent;
import unnamed.UpdateStatus;

/**
 * The card reader's firmware update: the connected reader's model and version, the newer firmware
 * the back end offers for it, and its update (BluetoothFirmwareUpdater: the download, then the
 * transfer to the reader) with its progress and its end.
 */
public class FirmwareUpdateFragment extends androidx.fragment.app.Fragment {
    /**
     * The background check posts its results through this handler, because views may only be
     * touched on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private TextView reader;
    private TextView message;
    private TextView progressText;
    private Button update;
    /**
     * Created with the application context, so it does not hold on to the activity.
     */
    private BluetoothFirmwareUpdater updater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_firmware_update, container, false);
        reader = view.findViewById(R.id.firmwareReader);
        message = view.findViewById(R.id.firmwareMessage);
        progressText = view.findViewById(R.id.firmwareProgress);
        update = view.findViewById(R.id.firmwareUpdateButton);
        updater = new BluetoothFirmwareUpdater(requireContext().getApplicationContext());
        update.setOnClickListener(v -> startUpdate());
        // The check starts as soon as the view exists, offering an update if the back end has one.
        checkReader(true);
        return view;
    }

    /** Asks the reader its version and, where asked, the back end the newer firmware for it (on a background thread). */
    private void checkReader(boolean offer) {
        // Only a ReaderDevice can be asked its version; null or any other reader type shows "no
        // reader" and starts no thread.
        Reader connected = AppContainer.getInstance().getReaderManager().getConnectedDevice();
        if (!(connected instanceof ReaderDevice)) {
            message.setText(R.string.firmware_no_reader);
            return;
        }
        ReaderDevice device = (ReaderDevice) connected;
        if (offer) {
            message.setText(R.string.firmware_checking);
        }
        // Both the reader query and the back-end query block, so they run off the main thread.
        new Thread(() -> {
            String version;
            try {
                // If the reader cannot be reached, the back end is not asked and only the error
                // shows.
                version = device.getFirmwareVersion();
            } catch (IOException e) {
                main.post(() -> message.setText(R.string.firmware_reader_unreachable));
                return;
            }
            TerminalConfig.Firmware.Release release = null;
            String offered = null;
            if (offer) {
                try {
                    // A back-end IOException is kept as the refusal text. If the call returns null
                    // without throwing, the refusal is null too, and the message line ends up
                    // empty.
                    release = new PaymentApiClient().fetchLatestFirmware(device.getModel(), version);
                } catch (IOException e) {
                    offered = e.getMessage();
                }
            }
            // The lambda below needs effectively final copies of the two values that were assigned
            // inside the branches.
            TerminalConfig.Firmware.Release found = release;
            String refusal = offered;
            main.post(() -> showReader(device.getModel(), version, offer, found, refusal));
        }).start();
    }

    private void showReader(String model, String version, boolean offer, TerminalConfig.Firmware.Release release, String refusal) {
        // The thread can finish after the fragment has left its activity; getString would then
        // throw.
        if (!isAdded()) {
            return;
        }
        reader.setText(getString(R.string.firmware_reader, model, version));
        // After an install (offer false), only the version line changes; the message and button
        // keep their install state.
        if (!offer) {
            return;
        }
        // The release, or null when there is none, goes into the updater's session settings before
        // the button can be pressed.
        updater.getSessionSettings().setFirmwareRelease(release);
        message.setText(release != null ? getString(R.string.firmware_available, release.getVersion()) : refusal);
        // The button is shown and enabled together only when a release exists.
        update.setVisibility(release != null ? View.VISIBLE : View.GONE);
        update.setEnabled(release != null);
    }

    /** Downloads the offered firmware, then sends it to the reader. */
    private void startUpdate() {
        // Disabled for the whole download and install; every failure path enables it again, and
        // success hides it.
        update.setEnabled(false);
        updater.startDownload(new ResultCallback<UpdateStatus.Download>() {
            @Override
            public void onLoading(UpdateEvent.Loading<UpdateStatus.Download> loading) {
                message.setText(R.string.firmware_downloading);
            }

            @Override
            public void onSuccess(UpdateEvent.Success<UpdateStatus.Download> success) {
                // The install starts only after the download succeeds, using the downloaded file.
                updater.installFirmwareAsync(success.result.file, new InstallCallback());
            }

            @Override
            public void onFailure(UpdateEvent.Failure<UpdateStatus.Download> failure) {
                message.setText(failure.result.message);
                update.setEnabled(true);
            }

            @Override
            public void onConnectionError() {
                message.setText(R.string.fimware_download_failed);
                update.setEnabled(true);
            }
        });
    }

    /** The transfer's progress and end; at the end the reader is asked its new version. */
    private class InstallCallback implements ResultCallback<UpdateStatus.Firmware> {
        /**
         * Nothing is shown while loading; progress arrives through onProgress.
         */
        @Override
        public void onLoading(UpdateEvent.Loading<UpdateStatus.Firmware> loading) {
        }

        @Override
        public void onProgress(UpdateEvent.Progress<UpdateStatus.Firmware> progress) {
            // Progress can arrive after the fragment is detached, when getString would throw.
            if (!isAdded()) {
                return;
            }
            // The progress value fills the string's placeholder, for example 40 for 40%.
            progressText.setText(getString(R.string.firmware_updating, progress.result.progress));
        }

        @Override
        public void onSuccess(UpdateEvent.Success<UpdateStatus.Firmware> success) {
            message.setText(success.result.message);
            update.setVisibility(View.GONE);
            // The session is closed before the reader is asked again, so the new version shows
            // without a fresh offer.
            updater.getSessionSettings().closeSession();
            checkReader(false);
        }

        @Override
        public void onFailure(UpdateEvent.Failure<UpdateStatus.Firmware> failure) {
            message.setText(failure.result.message);
            update.setEnabled(true);
        }

        @Override
        public void onConnectionError() {
            message.setText(R.string.firmware_smth_goes_wrong);
            update.setEnabled(true);
        }
    }
}
