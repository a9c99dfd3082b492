package unnamed;

public class lq5 {
}
