package unnamed;

public class TerminalAidConfig {
}
