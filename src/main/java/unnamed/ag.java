package unnamed;

public class ag {
}
