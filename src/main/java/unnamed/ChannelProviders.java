/*
 * Delegates to gRPC's internal accessor to tell whether a managed channel provider is available.
 */
package unnamed;

import io.grpc.InternalManagedChannelProvider;
import io.grpc.ManagedChannelProvider;

public final class ChannelProviders {
    public static boolean isAvailable(ManagedChannelProvider provider) {
        return InternalManagedChannelProvider.isAvailable(provider);
    }
}
