package unnamed;

public class ao0 {
}
