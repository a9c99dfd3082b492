package unnamed;

public class da4 {
}
