package unnamed;

public class qe9 {
}
