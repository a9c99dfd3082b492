package unnamed;

public class c2 {
}
