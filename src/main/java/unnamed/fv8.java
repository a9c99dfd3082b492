package unnamed;

public class fv8 {
}
