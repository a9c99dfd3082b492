package unnamed;

public class unb {
}
