package unnamed;

public class hwd {
}
