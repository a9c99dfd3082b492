package unnamed;

public class rx4 extends DispatcherProvider {
}
