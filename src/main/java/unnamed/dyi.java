package unnamed;

import com.daltatec.spoc.payapp.service.VivaTerminalService;

public class dyi {
    public static void a(VivaTerminalService instance, Object value) {
    }

    public static void b(VivaTerminalService instance, yxi value) {
    }

    public static void c(VivaTerminalService instance, d5j value) {
    }
}
