package unnamed;

public class vs4 {
}
