package unnamed;

public class vhb {
    public static i07 a() {
        return null;
    }
}
