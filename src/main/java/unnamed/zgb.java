package unnamed;

public class zgb {
}
