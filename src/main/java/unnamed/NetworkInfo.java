package unnamed;

public class NetworkInfo {
}
