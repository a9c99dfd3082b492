package unnamed;

public class cj7 {
}
