package unnamed;

/** A card reader the terminal is connected to. */
public interface Reader {
    /** The reader's battery: its level and whether it charges. */
    BatteryStatus getBatteryStatus();
}
