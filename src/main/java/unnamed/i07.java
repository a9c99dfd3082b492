package unnamed;

public class i07 {
}
