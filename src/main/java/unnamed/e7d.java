package unnamed;

public interface e7d {
}
