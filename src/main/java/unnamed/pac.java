package unnamed;

public class pac {
}
