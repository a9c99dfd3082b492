package unnamed;

public class na {
}
