package unnamed;

/**
 * What AttendedModeStore emits: the attended mode number as stored when it was read.
 */
public final class AttendedModeConfig {
    public final int number;

    public AttendedModeConfig(int number) {
        this.number = number;
    }
}
