package unnamed;

/** What the activity announces on the event bus when it logs out or resets the terminal. */
public enum ResetEvent {
    LOGOUT,
    RESET_TERMINAL,
    SOFT_RESET_TERMINAL
}
