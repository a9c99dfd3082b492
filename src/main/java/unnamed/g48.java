package unnamed;

public class g48 {
}
