/*
 * Backs a terminal settings screen by keeping session-limit and timeout flags, building a device
 * toggle list from presenter events, running bonus requests, polling device status and scanning
 * for devices. It also forwards many settings reads and writes to the presenter, the preferences
 * store, the protocol switches, the hardware controller and the scanner. Results are written to
 * the view state from getViewState() or the viewModel field, and to LiveData holders such as
 * statusLiveData and ecrIdCallback. The constructor registers this object as a preference
 * listener, and onCleared removes it and stops the session timer. In loadDeviceList, an accounts
 * or snapshot event fills selectedIds, and a later list event merges the stored toggles against
 * those ids.
 */
package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * ViewModel backing the terminal settings, the device toggle list and the session limit state.
 */
public class TerminalViewModel
        extends BaseViewModel<SettingsViewModel, DevicePresenter>
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Enabled items from the last snapshot event. It is reset to empty by each loadDeviceList call
     * and is used to label toggles when the configuration type is 2.
     */
    public ArrayList<FilterItem> filteredItems;
    /**
     * Ids that the toggle list is merged against. Snapshot events add the ids of enabled items and
     * accounts events add the ids of account entries, and loadDeviceList resets it to empty.
     */
    public ArrayList<String> selectedIds;
    /**
     * Merged toggle list that setToggleChecked indexes by position. It is null until
     * loadDeviceList runs, and a list event replaces it with the merged result.
     */
    public ArrayList<ToggleItem> toggleItems;
    /**
     * Non-null only while the once-per-second session timer exists; only startSessionTimer creates
     * it and only stopTimer clears it.
     */
    public Timer refreshTimer;
    public DeviceListEvent.Snapshot pendingSnapshot;
    public DeviceListEvent.ListEvent pendingList;
    public ArrayList<AccountEntry> entries;
    public ArrayList<OrderItems.OrderItem> listeners = new ArrayList<>();
    /**
     * Last position passed to setToggleChecked. The failure handler in loadDeviceList inverts the
     * selection of the item at this index.
     */
    public int selectedPosition = 0;
    /**
     * Receives the AADEEcrId preference value from onSharedPreferenceChanged through postValue, so
     * a change reported on another thread still reaches observers.
     */
    public final BooleanCallback<String> ecrIdCallback = new BooleanCallback<>();
    /**
     * Launcher that runs sendCommandAsync for sendCommand within this ViewModel's scope.
     */
    public final FlowSource<CommandResult> actionLauncher;
    /**
     * Fixed lookup table for isFeatureEnabled. Any key not listed here, such as 14, 23, 24 or
     * anything above 28, reads as false.
     */
    public final HashMap<Integer, Boolean> featureFlags = new HashMap<Integer, Boolean>() {{
        put(0, true);
        put(1, false);
        put(2, false);
        put(3, false);
        put(4, false);
        put(5, false);
        put(6, false);
        put(7, false);
        put(8, false);
        put(9, false);
        put(10, false);
        put(11, true);
        put(12, true);
        put(13, false);
        put(15, true);
        put(16, false);
        put(17, false);
        put(18, true);
        put(19, true);
        put(20, true);
        put(21, false);
        put(22, true);
        put(25, false);
        put(26, false);
        put(27, true);
        put(28, true);
    }};
    /**
     * Launcher that runs loadDataAsync when setAadeEnabled decides the data is stale.
     */
    public final FlowSource<List<PendingEntry>> dataLauncher;
    public final ToggleHandler toggleHandler;
    public final SettingsStore eventBus;
    public final SettingsPreferences settings;
    public final DeviceInitViewModel coordinator;
    public final PairingHelper pairingHelper;
    /**
     * Supplies the timeout, elapsed time, balance, limit and count. Its isEnabled flag gates both
     * session checks and whether the timer is created.
     */
    public final SessionClock sessionClock;
    public final Analytics2 contextHolder;
    public final Navigator navigator;
    public final TerminalRepository repository;
    /**
     * Bonus request state. It is null before any request and after clearStatus, Loading while a
     * redeem call runs, and Idle or Found afterwards; runRequest reads it to avoid overlapping
     * requests.
     */
    public final BooleanCallback<BonusStatus> statusLiveData;
    public CardDataService apiClientFactory;
    public final BleManager bleManager;
    public final TimeSource timeSource;
    public final DeviceRegistry deviceRegistry;
    public final CardScanner scanner;
    /**
     * Non-final because releaseDevice sets it to null. The scan and pairing callbacks reach it
     * through getDeviceInfo, so they need it to still be set when they run.
     */
    public DeviceInfoState deviceInfoState;
    public final EventName hardwareController;
    public final ProtocolSettings featureSwitches;
    public final DependencyProvider<ConnectionStatus> sessionProvider;
    public final DependencyProvider<SettingsData> stateProvider;
    /**
     * Status flow launcher; bindStreams attaches the handlers and starts it.
     */
    public final FlowSource<Callbacks.DeviceStatus> statusLauncher;
    public final DependencyProvider<StatusRepository> alertProvider;
    public final DependencyProvider<ScopeProvider> bridgeProvider;

    /**
     * Stores the injected services and creates the locally owned store, helpers and session clock.
     * It also creates three flow launchers bound to this ViewModel's scope.
     */
    public TerminalViewModel(Application application,
                             Analytics2 analytics,
                             Navigator navigator,
                             TerminalRepository repository,
                             ToggleHandler toggleHandler,
                             BleManager bleManager,
                             CardDataService cardDataService,
                             CardScanner cardScanner,
                             TimeSource timeSource,
                             DeviceRegistry deviceRegistry,
                             SettingsPreferences settings,
                             EventName hardwareController,
                             ProtocolSettings featureSwitches,
                             DevicePresenter devicePresenter,
                             DependencyProvider<ConnectionStatus> sessionProvider,
                             DependencyProvider<SettingsData> stateProvider,
                             DependencyProvider<StatusRepository> alertProvider,
                             DependencyProvider<ScopeProvider> bridgeProvider) {
        super(application, new SettingsViewModel(), devicePresenter);
        LauncherFactory.Default launcherFactory = LauncherFactory.DEFAULT;
        this.actionLauncher = launcherFactory.create(ViewModelScopes.getScopeOf(this));
        this.dataLauncher = launcherFactory.create(ViewModelScopes.getScopeOf(this));

        this.toggleHandler = toggleHandler;
        this.eventBus = new SettingsStore();
        this.settings = settings;
        this.coordinator = new DeviceInitViewModel();
        this.pairingHelper = new PairingHelper();
        this.sessionClock = ClockProvider.getInstance().createClock();
        this.contextHolder = analytics;
        this.navigator = navigator;
        this.repository = repository;
        this.statusLiveData = new BooleanCallback<>();
        this.apiClientFactory = cardDataService;
        this.bleManager = bleManager;
        this.timeSource = timeSource;
        this.deviceRegistry = deviceRegistry;
        this.scanner = cardScanner;
        this.deviceInfoState = new DeviceInfoState();
        this.hardwareController = hardwareController;
        this.featureSwitches = featureSwitches;

        // Registering here means onSharedPreferenceChanged receives store changes from
        // construction until onCleared unregisters it.
        eventBus.registerPreferenceListener(this);

        this.sessionProvider = sessionProvider;
        this.stateProvider = stateProvider;
        this.statusLauncher = launcherFactory.create(ViewModelScopes.getScopeOf(this));

        this.alertProvider = alertProvider;
        this.bridgeProvider = bridgeProvider;
    }

    /**
     * Formats a duration given in seconds as "hh:mm:ss".
     *
     * @param seconds The duration in seconds.
     * @return A formatted string representing the time duration.
     */
    public static String formatDuration(long seconds) {
        // Hours are not wrapped, while minutes and seconds wrap at 60. For example, 3725 seconds
        // gives 01:02:05 and 90061 seconds gives 25:01:01.
        return String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                TimeUnit.SECONDS.toHours(seconds),
                TimeUnit.SECONDS.toMinutes(seconds) % 60L,
                TimeUnit.SECONDS.toSeconds(seconds) % 60L
        );
    }

    /**
     * Marks the session as expired once the elapsed time reaches the timeout.
     */
    public final void checkSessionExpiry() {
        // A disabled clock always clears the expiry flag, so isAnyModeEnabled then depends only on
        // the limit flag.
        if (!sessionClock.isEnabled()) {
            getViewState().setPermissionGranted(false);
            return;
        }
        long timeoutThreshold = sessionClock.getTimeout();
        // Reaching the timeout exactly counts as expired: a timeout of 600 and an elapsed time of
        // 600 gives true. When startSessionTimer triggers this method, it runs on the Timer's own
        // thread.
        boolean isSessionExpired = sessionClock.getElapsed() >= timeoutThreshold;
        viewModel.setPermissionGranted(isSessionExpired);
    }

    /**
     * Flags the limit as reached once the balance hits 90% of the session limit.
     */
    public void updateSessionLimit() {
        if (!sessionClock.isEnabled()) {
            getViewState().setChecked(false);
            return;
        }
        final long limitCents = sessionClock.getLimitCents();
        // The 90% threshold is computed in integer cents and rounds down. A limit of 1005 gives
        // 1005 * 90 / 100 = 904, so a balance of 904 sets the flag, and a limit of 0 gives a
        // threshold of 0.
        final boolean limitValue = sessionClock.getBalanceCents() >= limitCents * 90L / 100L;
        getViewState().setChecked(limitValue);
    }

    /**
     * Starts or restarts the session timer, ticking once per second.
     */
    public void startSessionTimer() {
        // Cancelling first keeps at most one timer alive, so repeated calls restart the timer
        // instead of stacking timers.
        stopTimer();

        // With the clock disabled, no timer is created; the single call clears the expiry flag
        // through the disabled branch.
        if (!sessionClock.isEnabled()) {
            checkSessionExpiry();
            return;
        }
        refreshTimer = new Timer();
        // The initial delay of 0 runs the first check at once, then the check repeats every 1000
        // ms at a fixed rate.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                checkSessionExpiry();
            }
        }, 0L, 1000L);
    }

    /**
     * Stops and cancels the session timer.
     */
    public void stopTimer() {
        // The field is read once into a local before cancelling it and clearing it. When no timer
        // exists, nothing happens.
        Timer timer = refreshTimer;
        if (timer != null) {
            timer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Combines the limit and session expiry flags into one LiveData.
     *
     * @return A combined LiveData of Boolean.
     */
    public LiveData<Boolean> isAnyModeEnabled() {
        // Emits true when either the limit flag or the expiry flag is true, and false only when
        // both are false.
        return ObserverBinder.combine(
                viewModel.getChecked(),
                viewModel.getPermissionGranted(),
                (isChecked, isSessionExpired) -> isChecked || isSessionExpired
        );
    }

    public float getLimitValue() {
        // The settings LiveData must already hold a value because it is unboxed here. isLimitSet
        // treats any value above 0 as a set limit.
        return settings.getLimitLive().getValue().floatValue();
    }

    public void setLimitValue(float value) {
        settings.getLimitLive().setValue(Float.valueOf(value));
    }

    public Boolean getSessionActive() {
        return sessionClock.isEnabled();
    }

    public boolean isLimitSet() {
        return getLimitValue() > 0.0F;
    }

    public int getRetryCount() {
        return sessionClock.getCount();
    }

    public boolean hasRetries() {
        return getRetryCount() > 0;
    }

    /**
     * Looks up the state through stateProvider on every call and reads its connected flag.
     */
    public boolean isPaymentAllowed() {
        return stateProvider.get().isConnected();
    }

    public void setPaymentAllowed(boolean allowed) {
        stateProvider.get().setValue(allowed);
    }

    /**
     * Only FAILURE maps to a message resource. Every other result returns -1, which is not a
     * resource id.
     */
    public int getErrorMessageId(ParameterUpdate.Result result) {
        switch (result) {
            case FAILURE:
                return com.daltatec.spoc.payapp.R.string.please_update_parameters;
            default:
                return -1;
        }
    }

    /**
     * True when AidConfigProvider reports that the AID configuration is loaded.
     */
    public boolean isDeveloperMode() {
        return AidConfigProvider.isAidLoaded();
    }

    /**
     * Formats the current session balance as a currency string.
     *
     * @return The formatted balance string.
     */
    public String formatBalance() {
        // The balance is kept in cents and divided by 100.0, so 12345 cents is formatted as 123.45
        // with the currency code and symbol from the model's preferences.
        return StringUtil.formatSimpleAmount(
                sessionClock.getBalanceCents() / 100.0,
                getModel().getPreferences().getCurrencyCode(),
                getModel().getPreferences().getCurrencySymbol(),
                true
        );
    }

    /**
     * Returns the session timeout formatted as "hh:mm:ss".
     */
    public String getSessionTimeText() {
        // Formats the timeout, not the elapsed time; for example, a timeout of 1800 gives
        // 00:30:00.
        return formatDuration(sessionClock.getTimeout());
    }

    /**
     * Requests the bonus of the given type, unless a request is already in progress.
     *
     * @param type the bonus type to request.
     */
    public void runRequest(BonusType type) {
        // Returns without doing anything while a request is in progress, so repeated calls during
        // a request send only one redeem call.
        if (BonusUtils.isInProgress(statusLiveData.getValue())) {
            return;
        }

        BonusApi api = apiClientFactory.getClient().getBonusApi();
        // Loading is set before the deferred call starts, so the check above sees it on any later
        // call until a result or error replaces it.
        statusLiveData.setValue(BonusStatus.Loading.INSTANCE);

        // Success goes to handleBonusResult and any error goes to onFailure. Both replace Loading,
        // with either Idle or Found.
        RxUtils.defer(() -> api.redeem(type.getCode()))
                .onSuccess(this::handleBonusResult)
                .onError(this::onFailure)
                .run();
    }

    /**
     * Handles the result of the bonus request.
     *
     * @param result The result of the bonus request.
     */
    public final void handleBonusResult(Result<BonusResponse> result) {
        // Starts from Idle. Only a status result whose response has the type code checked below
        // and at least one item becomes Found, carrying the first item; other types and empty item
        // lists stay Idle.
        BonusStatus status = BonusStatus.Idle.INSTANCE;
        if (result instanceof Result.StatusResult) {
            BonusResponse response = (BonusResponse) result.asStatusResult().getValue();
            if (response != null && response.getType() == BonusType.ALPHA_BANK_BONUS.getCode() && !response.getItems().isEmpty()) {
                status = new BonusStatus.Found(response.getItems().get(0));
            }
        }
        // Uses postValue rather than setValue, so the new status reaches observers even when the
        // result arrives off the main thread.
        statusLiveData.postValue(status);
    }

    public void clearStatus() {
        // Null is a separate state from Idle; it is the value held before any request was made.
        statusLiveData.setValue(null);
    }

    public BooleanCallback<BonusStatus> getStatusLiveData() {
        return statusLiveData;
    }

    public final void onFailure(Throwable th) {
        // Any error, whatever its type, returns the status to Idle and discards the throwable.
        statusLiveData.setValue(BonusStatus.Idle.INSTANCE);
    }

    public boolean isScanning() {
        return scanner.isScanning();
    }

    public void stopScanning() {
        scanner.stopScan();
    }

    public void stopAllScans() {
        scanner.stopAll();
    }

    public LiveData<Integer> getProgressLiveData() {
        return presenter.getProgressLive();
    }

    public void sendCommand(String command) {
        // The command runs inside actionLauncher's scope, and the launcher supplies the scope and
        // continuation.
        actionLauncher.run((scope, continuation) -> sendCommandAsync(command, scope, continuation));
    }

    public final Object sendCommandAsync(String command, DataScope scope, ResumeCallback continuation) {
        // Adapts the launcher's two-argument block to the repository call, which takes only the
        // command and the continuation.
        return repository.sendCommand(command, continuation);
    }

    public final Object loadDataAsync(DataScope scope, ResumeCallback continuation) {
        // Used by setAadeEnabled through dataLauncher; the repository resumes the continuation
        // when loading ends.
        return repository.loadDevices(continuation);
    }

    /**
     * Loads the device list and merges the stored toggle states with the available entries.
     */
    public void loadDeviceList() {
        // Each call starts from empty lists. The callbacks below reach the fields through this
        // ViewModel, so they add to whatever lists the fields hold when they run.
        entries = new ArrayList<>();
        filteredItems = new ArrayList<>();
        selectedIds = new ArrayList<>();
        toggleItems = new ArrayList<>();
        // Local to this call and shared by its success and failure callbacks; it is published to
        // the view state after a list merge.
        ArrayList<SelectionItem> selectionItems = new ArrayList<>();
        // The configuration is read once. Its type selects the list to load and the label source,
        // and its code selects the account.
        final Configuration configuration = getModel().getSettingsState();
        presenter.loadDeviceList(configuration.getType(), new ResultCallback<DeviceListEvent>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Outcome.Next<DeviceListEvent> next) {
                final DeviceListEvent event = next.value;
                // Snapshot events keep only enabled items, recording their ids as selected and
                // keeping the items so toggles can be labelled later.
                if (event instanceof DeviceListEvent.Snapshot) {
                    pendingSnapshot = new DeviceListEvent.Snapshot(((DeviceListEvent.Snapshot) event).data);

                    // A snapshot with null items adds nothing.
                    if (pendingSnapshot.getItems() != null) {
                        for (final FilterItem item : pendingSnapshot.getItems()) {
                            if (item.isEnabled()) {
                                selectedIds.add(item.getId());
                                filteredItems.add(item);
                            }
                        }
                    }
                } else if (event instanceof DeviceListEvent.ListEvent) {
                    // List events carry the stored toggles, which are merged here so that exactly
                    // the selected ids have toggles.
                    pendingList = new DeviceListEvent.ListEvent(((DeviceListEvent.ListEvent) event).data);
                    ArrayList<ToggleItem> tempToggleItems = new ArrayList<>();
                    ArrayList<ToggleItem> diffList = new ArrayList<>();
                    // Sorts the event's list in place, so kept toggles follow
                    // ToggleItem.COMPARATOR order and toggles added below are appended after them.
                    Collections.sort(pendingList.getItems(), ToggleItem.COMPARATOR);

                    // With no stored toggles, each selected id gets an unchecked toggle in
                    // selectedIds order; for example, ids [a, b] give [a:off, b:off].
                    if (pendingList.getItems().isEmpty()) {
                        for (String pid : selectedIds) {
                            ToggleItem temp = new ToggleItem();
                            temp.setId(pid);
                            temp.setChecked(false);
                            tempToggleItems.add(temp);
                        }
                    } else {
                        // Aliases the event's list, so the removals and additions below also
                        // change pendingList's items.
                        tempToggleItems = pendingList.getItems();

                        // Collects toggles whose id is no longer selected. They are removed after
                        // the loop because removing them while iterating the same list would fail.
                        for (ToggleItem item : tempToggleItems) {
                            if (!selectedIds.contains(item.getId())) {
                                diffList.add(item);
                            }
                        }

                        tempToggleItems.removeAll(diffList);

                        // Add an unchecked toggle for every selected id that has none yet.
                        for (int i = 0; i < selectedIds.size(); i++) {
                            // Worked case: stored [a:on, c:on] with selected [a, b] leaves [a:on]
                            // after the removal, then appends b unchecked, giving [a:on, b:off].
                            boolean found = false;
                            for (ToggleItem toggleItem : tempToggleItems) {
                                if (selectedIds.get(i).equals(toggleItem.getId())) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                ToggleItem temp = new ToggleItem();
                                temp.setChecked(false);
                                temp.setId(selectedIds.get(i));
                                tempToggleItems.add(temp);
                            }
                        }
                    }
                    // The merged list is saved before labels are built, so the stored toggles
                    // match the merge even for toggles that get no label.
                    presenter.saveToggles(tempToggleItems);

                    // Type 2 takes labels from the snapshot's filteredItems, and every other type
                    // takes them from the accounts' entries. A toggle with no matching id gets no
                    // selection item, so positions in the view line up with toggleItems only when
                    // every toggle found a label.
                    if (configuration.getType().intValue() == 2) {
                        for (ToggleItem toggleItem : tempToggleItems) {
                            for (FilterItem filteredItem : filteredItems) {
                                if (toggleItem.getId().equals(filteredItem.getId())) {
                                    selectionItems.add(new SelectionItem(filteredItem.getLabel(), toggleItem.isChecked()));
                                }
                            }
                        }
                    } else {
                        for (ToggleItem toggleItem : tempToggleItems) {
                            for (AccountEntry accountEntry : entries) {
                                if (toggleItem.getId().equals(accountEntry.getId())) {
                                    selectionItems.add(new SelectionItem(accountEntry.getLabel(), toggleItem.isChecked()));
                                }
                            }
                        }
                    }
                    // The field is replaced only after the merge, so setToggleChecked indexes into
                    // this merged list.
                    toggleItems = tempToggleItems;
                    viewModel.setItems(selectionItems);
                } else if (event instanceof DeviceListEvent.Accounts) {
                    // Accounts events take the entries of the first account whose code equals the
                    // configuration's code; later matches are ignored.
                    DeviceListEvent.Accounts accounts = (DeviceListEvent.Accounts) event;
                    ArrayList<AccountEntry> accountList = new ArrayList<>();

                    for (Configuration account : accounts.data) {
                        if (account.getCode().equals(configuration.getCode())) {
                            accountList.addAll(account.getEntries());
                            break;
                        }
                    }

                    // If no account matches, or the matching account has no entries, the method
                    // returns without calling loadToggles.
                    if (accountList.isEmpty()) {
                        return;
                    }

                    for (AccountEntry entry : accountList) {
                        selectedIds.add(entry.getId());
                        entries.add(entry);
                    }

                    // Passes this same callback to the presenter, so its results come back through
                    // this onSuccess once selectedIds holds the account ids.
                    presenter.loadToggles(this);
                }
            }

            @Override
            public void onFailure(Outcome.Failure<DeviceListEvent> failure) {
                // The item at selectedPosition has its selected flag inverted and the list is
                // republished. The index comes from the last setToggleChecked call and must lie
                // within selectionItems.
                if (!selectionItems.isEmpty()) {
                    boolean isSelected = selectionItems.get(selectedPosition).isSelected();
                    selectionItems.get(selectedPosition).setSelected(!isSelected);
                    viewModel.setItems(selectionItems);
                }

                // Failure sets listLoaded to TRUE, but no success branch in this method sets it.
                viewModel.setListLoaded(Boolean.TRUE);
            }

            @Override
            public void onComplete(Outcome.Complete<DeviceListEvent> complete) {

            }
        });
    }

    /**
     * Updates the checked state of the toggle at the given position and stores the list.
     */
    public void setToggleChecked(int position, boolean checked) {
        // position indexes toggleItems, which a list event must already have filled. The whole
        // list is saved again after each change.
        selectedPosition = position;
        ToggleItem toggleItem = toggleItems.get(position);
        toggleItem.setChecked(checked);
        toggleItems.set(position, toggleItem);
        presenter.saveToggles(toggleItems);
    }

    public void saveList(ArrayList<PendingEntry> accounts) {
        // The current time from timeSource is saved with the list as its timestamp.
        repository.saveDevices(timeSource.now(), accounts);
    }

    public void sendConfig(DeviceConfig config) {
        // Success and failure both write the returned data to the selected index, so the view gets
        // a value from either outcome.
        presenter.sendConfig(config, new ResultCallback<DeviceListEvent.Status>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Outcome.Failure<DeviceListEvent.Status> failure) {
                getViewState().setSelectedIndex(failure.value.data);
            }

            @Override
            public void onSuccess(Outcome.Next<DeviceListEvent.Status> next) {
                getViewState().setSelectedIndex(next.value.data);
            }

            @Override
            public void onComplete(Outcome.Complete<DeviceListEvent.Status> complete) {

            }
        });
    }

    public void syncAll() {
        // Uses the same pattern as sendConfig: the data from either outcome becomes the selected
        // index.
        presenter.syncAll(new ResultCallback<DeviceListEvent.Status>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Outcome.Failure<DeviceListEvent.Status> failure) {
                getViewState().setSelectedIndex(failure.value.data);
            }

            @Override
            public void onSuccess(Outcome.Next<DeviceListEvent.Status> next) {
                getViewState().setSelectedIndex(next.value.data);
            }

            @Override
            public void onComplete(Outcome.Complete<DeviceListEvent.Status> complete) {

            }
        });
    }

    /**
     * Subscribes the status handlers to the device status flow.
     */
    public void bindStreams() {
        // Connects each result kind of the status flow to its handler, then starts the flow. The
        // method reference evaluates alertProvider.get() once, here, so refresh is called on the
        // repository obtained at bind time.
        statusLauncher
                .onSaved(this::onSaveResult)
                .onStatus(this::onStatusResult)
                .onError(this::onErrorResult)
                .onRetry(this::handleRetry)
                .onDone(this::onCompleted)
                .run(alertProvider.get()::refresh);
    }

    public final void onSaveResult(Result.SaveResult<Callbacks.DeviceStatus> result) {
        // A saved result is posted without a title, then the progress is completed.
        postResult(null, result.getValue());
        completeProgress();
    }

    /**
     * Shows the device status and reports statuses that cannot be activated.
     *
     * @param result The status result from the feed.
     */
    public final void onStatusResult(Result.StatusResult<Callbacks.DeviceStatus> result) {
        final Callbacks.DeviceStatus version = result.getValue();
        // A null status resets the view to UNKNOWN and shows the general status error instead of
        // the activation message.
        if (version == null) {
            getViewState().setStatus(StatusItem.UNKNOWN);
            showError(null, getContext().getString(com.daltatec.spoc.payapp.R.string.statusError));
            return;
        }

        // The listed statuses map by their code to a StatusItem. Any other status becomes UNKNOWN
        // and shows the cannot-activate message.
        switch (version) {
            case LIVE:
            case IN_STOCK:
            case PENDING_KEY_INJECTION:
            case LOST:
            case BROKEN:
            case LOCKED:
            case WAREHOUSE:
            case READY_TO_SHIP:
                getViewState().setStatus(StatusItem.fromCode(result.getValue().getCode()));
                // Reads back the status just set, which depends on setStatus updating the LiveData
                // at once. Here the red-oval icon, not the status itself, decides whether the
                // cannot-activate message appears.
                int drawableRes = getViewState().getStatusLive().getValue().getIconRes();

                if (drawableRes == com.daltatec.spoc.payapp.R.drawable.ic_oval_red) {
                    showError(null, getContext().getString(com.daltatec.spoc.payapp.R.string.status_cannot_activate_message));
                }

                break;

            default:
                getViewState().setStatus(StatusItem.UNKNOWN);
                showError(null, getContext().getString(com.daltatec.spoc.payapp.R.string.status_cannot_activate_message));
        }
    }

    /**
     * Handles a failed status request; a 404 shows no error message.
     *
     * @param result The error result.
     */
    public final void onErrorResult(Result.ErrorResult<Callbacks.DeviceStatus> result) {
        // Loading is cleared and the status reset to UNKNOWN for every error, before deciding
        // whether to show a message.
        setLoading(Boolean.FALSE);
        getViewState().setStatus(StatusItem.UNKNOWN);

        // Only a 404 stays silent. The code is unboxed, so it must not be null.
        if (result.getValue().code.intValue() != 404) {
            showError(null, getContext().getString(com.daltatec.spoc.payapp.R.string.statusError));
        }
    }

    public final void onCompleted(Result<Callbacks.DeviceStatus> ignored) {
        // Every completion dismisses, whatever the outcome.
        dismiss();
    }

    /**
     * Polls the status again once the previous poll has finished.
     */
    public Operation<PollResult> pollStatus(ScopeOwner owner) {
        // Each poll uses a new DeviceInitViewModel rather than the coordinator field. doFinally
        // calls retryLoad, which calls this method again, so a new poll starts each time one
        // finishes, with no delay in this code. Only the first poll's operation is returned.
        return bindTo(owner, new DeviceInitViewModel()::poll)
                .doOnStart(event -> {
                })
                .doOnSuccess(event -> onProgressStarted(event))
                .doOnFailure(event -> onProgressStopped(event))
                .doFinally(() -> retryLoad(owner))
                .start();
    }

    public final void retryLoad(ScopeOwner owner) {
        pollStatus(owner);
    }

    /**
     * Sets the offline UI state when the poll succeeds.
     */
    public final void onProgressStarted(StepEvent.Success event) {
        getViewState().setOffline(true);
    }

    /**
     * Clears the offline UI state when the poll fails.
     */
    public final void onProgressStopped(StepEvent.Failure event) {
        getViewState().setOffline(false);
    }

    /**
     * Checks if the given password or PIN matches the administrative PIN.
     *
     * @param password the entered password.
     * @return {@code true} if it matches; {@code false} otherwise.
     */
    public boolean isAdminPin(CharSequence password) {
        // Input that RxManager rejects returns false without being compared.
        if (!RxManager.getInstance().isValid(password)) {
            return false;
        }

        // The comparison is exact and case-sensitive against the view state's message value; a
        // null value never matches.
        return password.toString().equals(getViewState().getMessage().getValue());
    }

    public String getDeviceIdentifier() {
        // The identifier is the local IP address as RequestUtils reports it.
        return RequestUtils.getLocalIpAddress(true);
    }

    public void startDeviceScan() {
        scanner.startScan(new ResultCallback<ScanApi.Device>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Outcome.Failure<ScanApi.Device> failure) {

            }

            @Override
            public void onSuccess(Outcome.Next<ScanApi.Device> next) {
                // Each result with a non-null ScanResult wraps its BluetoothDevice and writes it
                // through the view state's setError. Null results and failures are ignored.
                final ScanResult device = next.value.data;
                if (device != null) {
                    final DeviceItem item = new DeviceItem(device.getDevice());
                    getViewState().setError(item);
                }
            }

            @Override
            public void onComplete(Outcome.Complete<ScanApi.Device> complete) {

            }
        });
    }

    public Analytics2 getAnalytics() {
        return contextHolder;
    }

    public boolean isBluetoothEnabled() {
        return bleManager.isEnabled();
    }

    public void openDeviceList() {
        // ScanLauncher is given this ViewModel and the registry's refresh method.
        ScanLauncher.launch(this, deviceRegistry::refresh);
    }

    public LiveData<Boolean> getFeedbackLiveData() {
        return settings.getFeedbackLive();
    }

    public LiveData<Boolean> getModeLiveData() {
        return settings.getModeLive();
    }

    public boolean isPrinterEnabled() {
        // Reads the demo-mode LiveData, which must hold a value because it is unboxed.
        return settings.getDemoModeLive().getValue().booleanValue();
    }

    public TerminalConfig getTerminalConfig() {
        return presenter.getTerminalConfig();
    }

    public void submitEvent(DeviceEvent event) {
        navigator.navigate(event);
    }

    public void resetNavigation() {
        navigator.reset();
    }

    public EventStream<DeviceEvent> getEventFeed() {
        return navigator.getEvents();
    }

    public LiveData<Boolean> getConnectivityLiveData() {
        return settings.getStatusLive();
    }

    public TerminalInfo getTerminalInfo() {
        return presenter.getTerminalInfo();
    }

    public void updateTerminalInfo(TerminalInfo info) {
        settings.setTerminalInfo(info);
    }

    public boolean isTerminalLinked() {
        return presenter.isTerminalLinked();
    }

    public boolean isTerminalEnabled() {
        return presenter.isTerminalEnabled();
    }

    public LiveData<Boolean> getDemoLiveData() {
        // These connection-status members resolve the object through sessionProvider on every call
        // instead of keeping a reference.
        return sessionProvider.get().getSimulatedLive();
    }

    public boolean isTerminalServiceSimulated() {
        return sessionProvider.get().isSimulated();
    }

    public void setSimulatedMode(boolean enabled) {
        sessionProvider.get().setSimulatedMode(enabled);
    }

    public boolean isDemoMode() {
        return sessionProvider.get().isDemo();
    }

    public void setDemoMode(boolean enabled) {
        sessionProvider.get().setDemo(enabled);
    }

    public void startPairing() {
        // On failure the count in deviceInfoState is reset to 0, and on success the returned
        // status info is stored there. deviceInfoState must not have been cleared by
        // releaseDevice.
        scanner.fetchStatus(new ResultCallback<ScanApi.Status>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Outcome.Failure<ScanApi.Status> failure) {
                getDeviceInfo().setCount(0);
            }

            @Override
            public void onSuccess(Outcome.Next<ScanApi.Status> next) {
                getDeviceInfo().setInfo(next.value.data);
            }

            @Override
            public void onComplete(Outcome.Complete<ScanApi.Status> complete) {

            }
        });
    }

    public void fetchScanResults(int retryCount) {
        // Unlike startPairing, a failure here also carries a count, and it is stored the same way
        // as a success. retryCount is passed to the scanner unchanged.
        scanner.fetchScanResults(new ResultCallback<ScanApi.Counter>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Outcome.Failure<ScanApi.Counter> failure) {
                getDeviceInfo().setCount(failure.value.data);
            }

            @Override
            public void onSuccess(Outcome.Next<ScanApi.Counter> next) {
                getDeviceInfo().setCount(next.value.data);
            }

            @Override
            public void onComplete(Outcome.Complete<ScanApi.Counter> complete) {

            }
        }, retryCount);
    }

    public Operation<PairingStep.Result> fetchDevices(ScopeOwner owner) {
        // The pairing operation is bound to the owner but returned without start, unlike
        // pollStatus, so the caller decides when it runs.
        return bindTo(owner, pairingHelper::pairDevices);
    }

    public void setToggleEnabled(boolean enabled) {
        toggleHandler.setToggleEnabled(enabled);
    }

    public Operation<DeviceListEvent.SyncResult> observeEvents() {
        return presenter.observeEvents();
    }

    public Operation<DeviceListEvent.LookupResult> lookupDevice(String id) {
        return presenter.lookupDevice(id);
    }

    public void setBleEnabled(boolean enabled) {
        bleManager.setEnabled(enabled);
    }

    /**
     * Restarts BLE and switches NFC off.
     */
    public void restartBle(boolean enabled) {
        // The flag is passed to the manager as 1 or 0, with this ViewModel's coroutine context.
        // NFC is switched off whatever the flag is.
        bleManager.restart(enabled ? 1 : 0, ViewModelScopes.getScopeOf(this).getCoroutineContext());
        presenter.setNfcEnabled(false);
    }

    public boolean isNfcEnabled() {
        return presenter.isNfcEnabled();
    }

    public boolean isEmvReady() {
        return presenter.isEmvReady();
    }

    public void setLedEnabled(boolean enabled) {
        presenter.setLedEnabled(enabled);
    }

    public boolean isGprsEnabled() {
        return presenter.isGprsEnabled();
    }

    public void setGprsEnabled(boolean enabled) {
        presenter.setGprsEnabled(enabled);
    }

    public void setWifiEnabled(boolean enabled) {
        presenter.setWifiEnabled(enabled);
    }

    public boolean isAutoRefresh() {
        return presenter.isAutoRefresh();
    }

    public void setAutoRefresh(boolean enabled) {
        presenter.setAutoRefresh(enabled);
    }

    public void setRoamingEnabled(boolean enabled) {
        presenter.setRoamingEnabled(enabled);
    }

    public void setCompactMode(boolean enabled) {
        presenter.setCompactMode(enabled);
    }

    public boolean isCharging() {
        return presenter.isCharging();
    }

    public void setCategories(boolean enabled) {
        presenter.setCategories(enabled);
    }

    public void setDebugMode(boolean enabled) {
        presenter.setDebugMode(enabled);
    }

    public boolean isLocked() {
        return presenter.isLocked();
    }

    public void setFeedbackEnabled(boolean enabled) {
        // Switches diagnostics and records an analytics event whose value is the flag as the text
        // true or false.
        Diagnostics.setEnabled(enabled);
        Analytics.track(EventType.feedback_enable, "" + enabled);
    }

    public Bitmap getSignatureImage() {
        return presenter.getSignatureBitmap();
    }

    public void setFrobMode(boolean enabled) {
        featureSwitches.setProtocolEnabled(ProtocolType.FROB, enabled);
    }

    /**
     * Enables or disables AADE; enabling reloads the data when the last sync is older than now.
     */
    public void setAadeEnabled(boolean enabled) {
        // Data is reloaded only when enabling and the current time is later than the last sync;
        // disabling never reloads. The protocol switch changes right after the reload is launched,
        // not after it finishes.
        if (enabled && timeSource.now() > presenter.getLastSyncTime()) {
            dataLauncher.run((scope, continuation) -> loadDataAsync(scope, continuation));
        }
        featureSwitches.setProtocolEnabled(ProtocolType.AADE, enabled);
    }

    public void setPrivacyMode(boolean enabled) {
        settings.getTamperLive().setValue(Boolean.valueOf(enabled));
    }

    public void setOpiMode(boolean enabled) {
        featureSwitches.setProtocolEnabled(ProtocolType.OPI, enabled);
    }

    public void setPinEnabled(boolean enabled) {
        // Writes the flag into the multi-merchant LiveData.
        settings.getMultiMerchantEnabled().setValue(Boolean.valueOf(enabled));
    }

    public void setMaxRetries(int count) {
        presenter.setMaxRetries(count);
    }

    public void setSoundEnabled(boolean enabled) {
        // Stores the flag as the wake-lock setting.
        settings.setWakeLock(enabled);
    }

    public void setSandboxMode(boolean enabled) {
        RxManager.getInstance().setEnabled(enabled);
    }

    public boolean isRegistered() {
        return presenter.isRegistered();
    }

    public boolean isBrandRegistered(String brand) {
        return BrandRegistry.getInstance().getBrands().isRegistered(brand);
    }

    public void setTamperAlarm(boolean enabled) {
        presenter.setTamperAlarm(enabled);
    }

    public void resetHardware() {
        hardwareController.reset();
    }

    public void setHardwareFlag(boolean enabled) {
        hardwareController.setFlag(enabled);
    }

    public void setNotificationsEnabled(boolean enabled) {
        settings.setNotificationsEnabled(enabled);
    }

    public boolean isSecureBootEnabled() {
        // Reads the online LiveData, which must hold a value because it is unboxed.
        return settings.getOnlineLive().getValue().booleanValue();
    }

    public void setTerminalDevice(BluetoothDevice device) {
        presenter.setTerminalDevice(device);
    }

    public void connectDevice(BluetoothDevice device) {
        presenter.connectDevice(device);
    }

    public LiveData<Boolean> getHomeFlagLiveData() {
        return SettingsPreferences.getInstance().getSetupLive();
    }

    public String getFirmwareVersion() {
        return presenter.getFirmwareVersion();
    }

    public String getModelName() {
        return presenter.getModelName();
    }

    public String getSerialNumber() {
        return presenter.getSerialNumber();
    }

    public int getDeviceStatusCode() {
        return presenter.getDeviceStatusCode();
    }

    /**
     * Checks whether a user is currently logged in.
     */
    public boolean hasLoggedInUser() {
        // Reads through the application-wide container and returns true whenever the session holds
        // a non-null user.
        return AppContext.getContainer().getSession().getUser() != null;
    }

    public void setAutoConnect(boolean enabled) {
        presenter.setAutoConnect(enabled);
    }

    public void setKey(String key) {
        settings.setDeviceKey(key);
    }

    public void setPinInput(String pin) {
        getViewState().setPinInput(pin);
    }

    public void setTerminalActive(boolean active) {
        presenter.setTerminalActive(active);
    }

    public boolean isAdminPinRequired() {
        return presenter.isAdminPinRequired();
    }

    public boolean isTrialMode() {
        return getModel().isTrialMode();
    }

    /**
     * Returns whether any card scheme has a registered entry.
     */
    public boolean hasDevicePaired() {
        // Stops at the first scheme that has a registered entry, and returns false when no scheme
        // has one or there are no scheme names.
        for (String token : CardSchemes.names()) {
            if (deviceRegistry.getRegistered(token) != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the card schemes that are registered.
     */
    public List<String> getRegisteredBrands() {
        // Keeps CardSchemes' order and uses isRegistered, whereas hasDevicePaired tests
        // getRegistered for null.
        List<String> brands = new ArrayList<>();
        for (String brand : CardSchemes.names()) {
            if (deviceRegistry.isRegistered(brand)) {
                brands.add(brand);
            }
        }
        return brands;
    }

    public boolean isPrinterConnected() {
        return presenter.isPrinterConnected();
    }

    public boolean isTamperDetected() {
        return presenter.isTamperDetected();
    }

    public boolean isAadeProfile() {
        return featureSwitches.getCurrentProtocolType() == ProtocolType.AADE;
    }

    public boolean hasPendingDevices() {
        // A null account list and an empty one both count as no pending devices.
        return presenter.getPreferences().getAccounts() != null && !presenter.getPreferences().getAccounts().isEmpty();
    }

    public String getTerminalName() {
        return presenter.getTerminalName();
    }

    public boolean isOfflineMode() {
        return presenter.isOfflineMode();
    }

    public DeviceState getTerminalModel() {
        return presenter.getTerminalModel();
    }

    public DeviceInfoState getDeviceInfo() {
        return deviceInfoState;
    }

    public void setVolume(int volume) {
        presenter.setVolume(volume);
    }

    public void releaseDevice() {
        // After the presenter is released, deviceInfoState is set to null, and nothing in this
        // class sets it again, so getDeviceInfo returns null from then on.
        presenter.release();
        deviceInfoState = null;
    }

    public ScreenParams createDeviceConfig() {
        // Screen width and height come from the model, in that order.
        return new ScreenParams(getModel().getScreenWidth(), getModel().getScreenHeight());
    }

    public void resetSettings() {
        settings.clearAadeKeys();
    }

    public void clearFeatures() {
        featureSwitches.disableCurrentProtocol();
    }

    public boolean isFeatureEnabled(int feature) {
        // A missing key returns false. For example, 0 gives true, 1 gives false, and 14 gives
        // false because it is not in the table.
        if (featureFlags.get(feature) == null) {
            return false;
        }
        return Boolean.TRUE.equals(featureFlags.get(feature));
    }

    public DependencyProvider<ScopeProvider> getBridgeProvider() {
        return bridgeProvider;
    }

    @Override
    public void onCleared() {
        // The listener added in the constructor is removed and the timer is cancelled, so no
        // preference callbacks or ticks reach this object after it is cleared.
        super.onCleared();
        eventBus.unregisterPreferenceListener(this);
        stopTimer();
    }

    @Override
    public synchronized void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the AADEEcrId key is forwarded and other keys are ignored. Synchronizing on this
        // instance orders these writes with getEcrIdData reads.
        if ("AADEEcrId".equals(key)) {
            String value = sharedPreferences.getString(key, "");
            ecrIdCallback.postValue(value);
        }
    }

    public synchronized LiveData<String> getEcrIdData() {
        return ecrIdCallback;
    }
}
