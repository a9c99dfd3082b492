package unnamed;

public class d5j {
}
