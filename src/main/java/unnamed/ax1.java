package unnamed;

public class ax1 {
}
