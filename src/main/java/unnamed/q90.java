package unnamed;

public class q90 {
}
