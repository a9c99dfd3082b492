package unnamed;

public class o8e {
}
