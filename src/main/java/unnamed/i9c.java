package unnamed;

public class i9c {
}
