package unnamed;

public class vjg {
}
