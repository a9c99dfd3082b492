package unnamed;

/** The app's screen navigator, as the activities and fragments hold it (AppNavigator). */
public interface NavigationHost {
}
