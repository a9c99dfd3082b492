package unnamed;

public class f8a {
}
