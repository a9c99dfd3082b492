package unnamed;

public class zu3 {
}
