package unnamed;

public interface y7d {
}
