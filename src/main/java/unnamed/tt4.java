package unnamed;

public class tt4 {
}
