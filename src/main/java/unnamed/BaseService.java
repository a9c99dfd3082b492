package unnamed;

import android.app.Service;

import com.daltatec.spoc.payapp.proxy.ProxyService;
import com.daltatec.spoc.payapp.service.VivaTerminalService;

/**
 * The services' base. As Hilt's generated service base does, it has the graph set the service's
 * members when Android creates the service, before the service's own onCreate code runs.
 */
public abstract class BaseService extends Service {

    private boolean injected;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    /** Builds a service component for this service and lets it set the members (once). */
    protected void inject() {
        if (injected) {
            return;
        }
        injected = true;
        gp0 component = (gp0) ((InjectedApplication) getApplication()).generatedComponent()
            .a().service(this).build();
        if (this instanceof ProxyService proxyService) {
            component.b(proxyService);
        } else if (this instanceof VivaTerminalService vivaTerminalService) {
            component.a(vivaTerminalService);
        }
    }
}
