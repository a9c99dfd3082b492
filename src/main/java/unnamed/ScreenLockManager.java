package unnamed;

public class ScreenLockManager {
}
