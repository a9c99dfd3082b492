package unnamed;

public class r01 {
}
