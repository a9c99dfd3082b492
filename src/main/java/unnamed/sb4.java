package unnamed;

public class sb4 {
}
