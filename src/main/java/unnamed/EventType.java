package unnamed;

/** The app events that Analytics tracks (sign-out, reset, key injection, logs, reader updates); the constant names are the event names. */
public enum EventType {
    logout,
    reset,
    send_logs,
    rki,
    rki_fail,
    datecs_bt_update,
    datecs_fw_update,
    datecs_app_update,
    feedback_enable
}
