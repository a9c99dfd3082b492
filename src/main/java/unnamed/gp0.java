package unnamed;

public class gp0 {
}
