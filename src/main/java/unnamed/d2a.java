package unnamed;

public class d2a {
}
