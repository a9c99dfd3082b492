package unnamed;

public class lje {
    public static at9 a(bje p0) {
        return null;
    }
}
