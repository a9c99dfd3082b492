package unnamed;

public interface yxi {
}
