package unnamed;

public class AppContainer {
}
