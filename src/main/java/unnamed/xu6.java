package unnamed;

public class xu6 {
}
