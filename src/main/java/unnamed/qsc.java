package unnamed;

public class qsc {
}
