package unnamed;

public class qd {
}
