package unnamed;

/** A battery's level (percent) and whether it charges. */
public class BatteryStatus {
    public final int level;
    public final boolean charging;

    public BatteryStatus(int level, boolean charging) {
        this.level = level;
        this.charging = charging;
    }

    public int getLevel() {
        return level;
    }

    public boolean isCharging() {
        return charging;
    }
}
