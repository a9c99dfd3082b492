package unnamed;

/** The tenant a SessionFactory opens a session for. */
public interface TenantIdentifier {
}
