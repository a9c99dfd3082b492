package unnamed;

public class TerminalManager {
}
