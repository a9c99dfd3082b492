package unnamed;

public class bje {
}
