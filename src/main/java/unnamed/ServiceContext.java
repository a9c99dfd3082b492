package unnamed;

/** What VivaTerminalService hands its helpers about itself. */
public class ServiceContext {
}
