package unnamed;

public class z08 {
}
