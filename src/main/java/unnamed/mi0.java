package unnamed;

public class mi0 {
}
