package unnamed;

public class my {
}
