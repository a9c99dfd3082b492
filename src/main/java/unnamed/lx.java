package unnamed;

public class lx {
}
