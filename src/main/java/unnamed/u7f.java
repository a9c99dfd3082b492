package unnamed;

public class u7f {
}
