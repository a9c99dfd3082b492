package unnamed;

public class z1g {
}
