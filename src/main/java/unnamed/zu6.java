package unnamed;

public class zu6 {
}
