package unnamed;

public class uq5 {
}
