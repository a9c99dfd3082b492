package unnamed;

public class as8 {
}
