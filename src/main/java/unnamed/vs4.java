package unnamed;

public interface vs4 {
}
