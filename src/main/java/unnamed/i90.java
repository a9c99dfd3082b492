package unnamed;

public class i90 {
}
