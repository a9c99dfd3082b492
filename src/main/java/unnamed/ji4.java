package unnamed;

public class ji4 {
}
