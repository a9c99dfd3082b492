package unnamed;

public class q2h {
}
