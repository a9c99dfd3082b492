package unnamed;

/** The repository behind ProxyService's requests and responses. */
public class ProxyRepository {
}
