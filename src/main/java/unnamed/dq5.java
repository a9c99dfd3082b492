package unnamed;

public class dq5 {
}
