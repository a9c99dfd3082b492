package unnamed;

public class mq5 {
}
