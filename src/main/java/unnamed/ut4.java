package unnamed;

public class ut4 {
}
