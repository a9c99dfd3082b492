package unnamed;

/** Receives a countdown timer's tick and its finish. */
public interface TimerCallback {
    void onTick();

    void onFinish();
}
