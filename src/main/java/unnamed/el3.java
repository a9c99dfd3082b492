/*
 * Static accessor handing a CoroutineDispatcher, the gmf settings store and a Gson to
 * DependencyModule.INSTANCE.sessionRepository and returning the SessionRepository it gives back.
 */
package unnamed;

import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineDispatcher;

public class el3 {
    public static SessionRepository a(CoroutineDispatcher ioDispatcher, gmf gmf, Gson gson) {
        return DependencyModule.INSTANCE.sessionRepository(ioDispatcher, gmf, gson);
    }
}
