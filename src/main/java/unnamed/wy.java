package unnamed;

public class wy {
}
