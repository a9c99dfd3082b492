package unnamed;

public class wn5 {
}
