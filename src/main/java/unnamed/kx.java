package unnamed;

public class kx {
}
