package unnamed;

public class gmf {
}
