package unnamed;

public class at9 {
}
