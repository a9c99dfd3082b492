package unnamed;

import com.daltatec.spoc.payapp.proxy.ProxyService;
import com.daltatec.spoc.payapp.service.VivaTerminalService;
import dagger.hilt.android.components.ServiceComponent;

/** Base of the graph's ServiceComponentImpl: what the app asks of that component. */
public abstract class gp0 implements ServiceComponent {
    public abstract void a(VivaTerminalService vivaTerminalService);

    public abstract void b(ProxyService proxyService);
}
