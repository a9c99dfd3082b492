package unnamed;

/** An event of the account sync; on it the activity opens the home screen of the current mode. */
public class NavAccountEvent {
}
