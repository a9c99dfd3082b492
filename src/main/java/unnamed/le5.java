package unnamed;

public class le5 {
}
