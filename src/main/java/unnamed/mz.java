package unnamed;

public class mz {
}
