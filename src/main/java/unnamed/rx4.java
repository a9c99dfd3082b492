package unnamed;

public class rx4 {
}
