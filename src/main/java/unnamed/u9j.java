package unnamed;

public class u9j {
}
