package unnamed;

public interface eob {
}
