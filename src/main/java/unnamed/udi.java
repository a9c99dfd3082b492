package unnamed;

public class udi {
}
