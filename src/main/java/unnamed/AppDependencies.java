package unnamed;

public class AppDependencies {
}
