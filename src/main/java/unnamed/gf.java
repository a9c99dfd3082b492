package unnamed;

public class gf {
}
