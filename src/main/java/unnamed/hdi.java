package unnamed;

public class hdi {
}
