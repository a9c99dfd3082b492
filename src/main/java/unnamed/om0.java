package unnamed;

public class om0 {
}
