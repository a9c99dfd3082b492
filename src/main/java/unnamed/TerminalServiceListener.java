/*
 * Single-method listener that is handed the terminal service in onServiceBound.
 */
package unnamed;

import com.daltatec.spoc.payapp.service.VivaTerminalService;

public interface TerminalServiceListener {
    void onServiceBound(VivaTerminalService vivaTerminalService);
}
