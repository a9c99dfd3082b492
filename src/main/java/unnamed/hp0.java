package unnamed;

public class hp0 {
}
