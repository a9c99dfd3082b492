package unnamed;

/** The terminal state that VivaTerminalService holds. */
public class Provider3 {
}
