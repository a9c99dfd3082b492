package unnamed;

public class ww1 {
}
