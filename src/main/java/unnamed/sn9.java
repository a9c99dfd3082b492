package unnamed;

public class sn9 {
}
