package unnamed;

public class zvg {
}
