package unnamed;

public interface abe {
}
