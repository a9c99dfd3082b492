package unnamed;

public interface ModeManager {
}
