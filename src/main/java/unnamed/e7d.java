package unnamed;

public class e7d {
}
