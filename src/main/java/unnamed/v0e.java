package unnamed;

public class v0e {
}
