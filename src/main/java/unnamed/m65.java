package unnamed;

public class m65 {
}
