package unnamed;

public class rq5 {
}
