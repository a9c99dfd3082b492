package unnamed;

public class eu6 {
}
