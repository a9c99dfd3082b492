package unnamed;

public class cm0 {
}
