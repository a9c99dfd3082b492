package unnamed;

public class AppLifecycleObserver {
}
