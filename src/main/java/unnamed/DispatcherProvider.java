package unnamed;

public class DispatcherProvider {
}
