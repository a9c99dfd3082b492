package unnamed;

public class cq4 {
}
