package unnamed;

public class vk3 {
    public static Object a() {
        return null;
    }
}
