package unnamed;

public class up5 {
}
