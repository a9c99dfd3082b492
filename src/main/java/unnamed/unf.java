package unnamed;

public class unf {
}
