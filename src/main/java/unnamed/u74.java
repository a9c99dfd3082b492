package unnamed;

public class u74 {
}
