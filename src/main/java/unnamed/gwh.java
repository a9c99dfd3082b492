package unnamed;

public class gwh {
}
