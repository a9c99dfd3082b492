package unnamed;

/** The terminal data that the terminal request authorized with a token answers with. */
public class TerminalAuthData {
}
