package unnamed;

import com.daltatec.spoc.payapp.application.BaseApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The application's component: the services that are shared by every part of the app. */
public class AppComponent {
    private static volatile AppComponent instance;

    public final Core core = new Core();

    /** The app's event bus, as the application's graph provides it. */
    public final dagger.Lazy<EventBus> eventBus =
        () -> ((BaseApp) AppContainer.getInstance().getContext()).eventBusProvider.get();

    /** The shared instance of each type that the component hands out by get. */
    private final Map<Class<?>, Object> bindings = new ConcurrentHashMap<>();
    private final Executor executor = Executors.newCachedThreadPool();
    private final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();

    public AppComponent() {
        bindings.put(AppContext.class, new AppContext());
        bindings.put(AppStatusModel.class, new AppStatusModel());
        bindings.put(AuthSession.class, new AuthSession());
        bindings.put(TransactionStoreModel.class, new TransactionStoreModel());
        instance = this;
    }

    public static AppComponent getInstance() {
        return instance;
    }

    public static AppComponent get() {
        return instance;
    }

    /** The application-wide services that plain classes reach without injection. */
    public static AppContainer getContainer() {
        return AppContainer.getInstance();
    }

    /** The shared instance of the given type; throws IllegalArgumentException for a type it does not hold. */
    public <T> T get(Class<T> type) {
        Object value = bindings.get(type);
        if (value == null) {
            throw new IllegalArgumentException("No binding for " + type.getName());
        }
        return type.cast(value);
    }

    /** The shared instance of the given type, as get gives it. */
    public Object resolve(Class<?> type) {
        return get(type);
    }

    /** Runs presenters' background work. */
    public Executor getExecutor() {
        return executor;
    }

    public Executor executor() {
        return executor;
    }

    /** Runs the payment screen's work one task after the other, also after a delay. */
    public BackgroundExecutor backgroundExecutor() {
        return backgroundExecutor;
    }

    /** The terminal's configuration, as the app container keeps it. */
    public TerminalProfile getTerminalConfig() {
        return AppContainer.getInstance().getTerminalConfig();
    }

    /** The core services. */
    public static class Core {
        private final EventReporter eventReporter = new EventReporter();

        public EventReporter eventReporter() {
            return eventReporter;
        }
    }
}
