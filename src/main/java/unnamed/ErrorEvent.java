package unnamed;

/** The kinds of device set-up errors the presenters handle apart from the rest. */
public enum ErrorEvent {
    UPDATE_ASSIGNED_SOURCE_ERROR,
    DEVICE_SERIAL_NUMBER_ERROR
}
