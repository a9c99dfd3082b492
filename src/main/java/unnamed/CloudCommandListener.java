package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Listens to the cloud protocol client in both roles: it takes the requests the cloud sends and
 * follows the connection state, handing commands to the command handler.
 */
public class CloudCommandListener implements CloudProtocolClient.RequestListener, CloudProtocolClient.StateListener {
    private final AppStatusModel statusModel;
    private final CloudProtocolClient client;
    private final AppState appState;
    private final ClockProvider clockProvider;
    private final CloudCommandHandler commandHandler;
    private final SettingsStore preferences;
    private final FlowLogger flowLogger;

    public CloudCommandListener(AppStatusModel statusModel, CloudProtocolClient client, AppState appState,
            ClockProvider clockProvider, CloudCommandHandler commandHandler, SettingsStore preferences,
            FlowLogger flowLogger) {
        this.statusModel = statusModel;
        this.client = client;
        this.appState = appState;
        this.clockProvider = clockProvider;
        this.commandHandler = commandHandler;
        this.preferences = preferences;
        this.flowLogger = flowLogger;
    }

    /** Hands the request to the command handler, which answers it through this client. */
    @Override
    public void onRequestReceived(DocumentSnapshot request) {
        commandHandler.handle(request, client);
    }
}
