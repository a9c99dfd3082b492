package unnamed;

public class h2g {
}
