package unnamed;

public class f75 {
}
