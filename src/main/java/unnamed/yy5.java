package unnamed;

public class yy5 {
}
