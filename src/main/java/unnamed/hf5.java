package unnamed;

public class hf5 {
}
