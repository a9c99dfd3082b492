package unnamed;

public class ModeManager {
}
