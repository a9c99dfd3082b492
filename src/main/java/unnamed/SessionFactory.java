/*
 * Contract for opening a SessionHandle from options, a tenant, suffix and idAndSecret.
 */
package unnamed;

public interface SessionFactory {

	SessionHandle openSession(
			final SessionOptions sessionFactoryOptions,
			final TenantIdentifier tenantIdentifier,
			final String suffix,
			final String idAndSecret);

}
