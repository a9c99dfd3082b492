package unnamed;

public class us4 {
}
