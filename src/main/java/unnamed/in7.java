package unnamed;

public class in7 {
}
