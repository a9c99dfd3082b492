package unnamed;

/** The coroutine dispatchers the use cases run on. */
public class DispatcherProvider {

    /** The dispatcher for blocking input and output (network, storage). */
    public kotlinx.coroutines.CoroutineDispatcher io() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }
}
