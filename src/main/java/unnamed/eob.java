package unnamed;

public class eob {
}
