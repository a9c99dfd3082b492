package unnamed;

public class vr8 {
}
