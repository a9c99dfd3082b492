package unnamed;

/** The steps of device set-up that are logged as events; the value is the logged text. */
public enum FlowEvent {
    EV_UPDATEPARAMETERS_STARTED("EV_UPDATEPARAMETERS_STARTED"),
    EV_UPDATEPARAMETERS_SUCCEEDED("EV_UPDATEPARAMETERS_SUCCEEDED"),
    EV_UPDATEPARAMETERS_ERROR("EV_UPDATEPARAMETERS_ERROR"),
    EV_KEYINJECTION_STARTED("EV_KEYINJECTION_STARTED"),
    EV_KEYINJECTION_SUCCEEDED("EV_KEYINJECTION_SUCCEEDED"),
    EV_KEYINJECTION_ERROR("EV_KEYINJECTION_ERROR"),
    EV_FORCELOGOUT_SUCCEEDED("EV_FORCELOGOUT_SUCCEEDED");

    private final String value;

    FlowEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
