package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** Gives the coroutine dispatcher that timers and protocol handlers run their work on. */
public interface ScopeProvider {
    CoroutineDispatcher dispatcher();
}
