package unnamed;

public class nm7 {
}
