package unnamed;

public class xw1 {
}
