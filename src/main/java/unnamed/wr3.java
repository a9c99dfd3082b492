package unnamed;

public class wr3 {
}
