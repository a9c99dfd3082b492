package unnamed;

public class ia {
}
