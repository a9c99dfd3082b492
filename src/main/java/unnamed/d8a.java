package unnamed;

public class d8a {
}
