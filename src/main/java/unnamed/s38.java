package unnamed;

public class s38 {
}
