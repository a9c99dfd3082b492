package unnamed;

public interface ao0 {
}
