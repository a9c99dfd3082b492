package unnamed;

public class j90 {
}
