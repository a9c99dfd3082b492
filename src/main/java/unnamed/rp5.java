package unnamed;

public class rp5 {
}
