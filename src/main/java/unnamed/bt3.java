package unnamed;

public class bt3 {
}
