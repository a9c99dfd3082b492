package unnamed;

public class wp5 {
}
