package unnamed;

public class qd9 {
}
