package unnamed;

public class hx {
}
