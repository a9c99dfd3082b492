package unnamed;

public class i16 {
}
