package unnamed;

/** The activity's view of the terminal configuration: whether the app runs pinned (lock task mode). */
public class ConfigProvider {
    public boolean lockTaskMode;

    /** True when the configuration pins the app to the screen (lock task mode). */
    public boolean getLockTaskMode() {
        return lockTaskMode;
    }

    public void setLockTaskMode(boolean lockTaskMode) {
        this.lockTaskMode = lockTaskMode;
    }
}
