package unnamed;

/** Hosts a screen's toolbar; its Listener receives the toolbar's two events. */
public class ToolbarHost {
    public interface Listener {
        void a();

        void b();
    }
}
