package unnamed;

public class ep0 {
}
