package unnamed;

public class y7d {
}
