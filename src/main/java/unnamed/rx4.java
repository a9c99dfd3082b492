package unnamed;

/** The graph's dispatcher provider: the screens' timers run their work on the default dispatcher. */
public class rx4 extends DispatcherProvider implements ScopeProvider {
    @Override
    public kotlinx.coroutines.CoroutineDispatcher dispatcher() {
        return kotlinx.coroutines.Dispatchers.getDefault();
    }
}
