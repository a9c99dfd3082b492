package unnamed;

public class AuthToken2 {
}
