package unnamed;

public class vt6 {
}
