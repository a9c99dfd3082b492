package unnamed;

public class abe {
}
