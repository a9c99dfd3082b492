package unnamed;

public class v10 {
}
