package unnamed;

public class okc {
}
