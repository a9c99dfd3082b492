package unnamed;

public class jwg {
}
