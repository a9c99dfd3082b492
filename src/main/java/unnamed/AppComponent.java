package unnamed;

/** The application's component: the services that are shared by every part of the app. */
public class AppComponent {
    private static volatile AppComponent instance;

    public final Core core = new Core();

    public AppComponent() {
        instance = this;
    }

    public static AppComponent getInstance() {
        return instance;
    }

    /** The core services. */
    public static class Core {
        private final EventReporter eventReporter = new EventReporter();

        public EventReporter eventReporter() {
            return eventReporter;
        }
    }
}
