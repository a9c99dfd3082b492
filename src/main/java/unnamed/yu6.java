package unnamed;

public class yu6 {
}
