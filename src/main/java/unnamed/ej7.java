package unnamed;

public class ej7 {
    public static cj7 a(hwd p0, u9j p1) {
        return null;
    }
}
