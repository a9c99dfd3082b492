package unnamed;

public class a6c {
}
