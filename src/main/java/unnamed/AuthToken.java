package unnamed;

public class AuthToken {
}
