package unnamed;

public class g65 {
}
