/*
 * Dagger factory that builds a Service from four providers. Each get() call pulls one value from
 * every provider and passes them to newInstance, so every call yields a new Service. The providers
 * come in the order executor, FCM service, store, RTC client, which matches the parameters of
 * newInstance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory<Service> {
    public final Provider<Executor> executorProvider;
    public final Provider<FcmService> fcmServiceProvider;
    public final Provider<RtcClient> rtcClientProvider;
    public final Provider<ServiceStore> storeProvider;

    /**
     * The parameter order differs from the field declaration order: the store comes third and the
     * RTC client fourth.
     */
    public ServiceFactory(Provider<Executor> provider, Provider<FcmService> provider2, Provider<ServiceStore> provider3, Provider<RtcClient> provider4) {
        this.executorProvider = provider;
        this.fcmServiceProvider = provider2;
        this.storeProvider = provider3;
        this.rtcClientProvider = provider4;
    }

    public static ServiceFactory create(Provider<Executor> provider, Provider<FcmService> provider2, Provider<ServiceStore> provider3, Provider<RtcClient> provider4) {
        return new ServiceFactory(provider, provider2, provider3, provider4);
    }

    public static Service newInstance(Executor executor, FcmService fcmService, ServiceStore store, RtcClient rtcClient) {
        return new Service(executor, fcmService, store, rtcClient);
    }

    @Override
    public Service get() {
        return newInstance(this.executorProvider.get(), this.fcmServiceProvider.get(), this.storeProvider.get(), this.rtcClientProvider.get());
    }
}
