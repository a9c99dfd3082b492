package unnamed;

public class pv5 {
}
