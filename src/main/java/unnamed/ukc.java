package unnamed;

public class ukc {
}
