package unnamed;

public class bb1 {
}
