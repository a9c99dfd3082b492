/*
 * Static helpers that write into the service instance passed in: b assigns a yxi to its controller
 * field and c assigns a d5j to its config field.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import com.daltatec.spoc.payapp.service.VivaTerminalService;

public class dyi {
    public static void a(VivaTerminalService instance, CoroutineDispatcher value) {
    }

    public static void b(VivaTerminalService instance, yxi value) {
        instance.controller = value;
    }

    /**
     * d5j is also the type dl3 returns from DependencyModule.INSTANCE.keyValueStore.
     */
    public static void c(VivaTerminalService instance, d5j value) {
        instance.config = value;
    }
}
