package unnamed;

public class r38 {
}
