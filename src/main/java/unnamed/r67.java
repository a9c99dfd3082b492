package unnamed;

public class r67 {
}
