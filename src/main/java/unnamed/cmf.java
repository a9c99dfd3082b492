package unnamed;

public class cmf {
}
