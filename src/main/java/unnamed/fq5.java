package unnamed;

public class fq5 {
}
