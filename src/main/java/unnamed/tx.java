package unnamed;

public class tx {
}
