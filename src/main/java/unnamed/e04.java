package unnamed;

public class e04 {
}
