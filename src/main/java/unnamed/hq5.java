package unnamed;

public class hq5 {
}
