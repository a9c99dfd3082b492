package unnamed;

public class ip0 {
}
