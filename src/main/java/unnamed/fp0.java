package unnamed;

public class fp0 {
}
