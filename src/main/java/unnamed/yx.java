package unnamed;

public class yx {
}
