package app.transport;

import q4.b;
import q4.d_2;

public final class ServiceFactory implements b<StoreService> {
     public static ServiceFactory create() {
        // Returns one shared instance, which is created lazily when the holder class first loads.
        return app.transport.ServiceFactory.ServiceFactoryHolder.INSTANCE;
    }

    public static StoreService provideService() {
        return d_2.c(StoreModule.provideService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each get() calls StoreModule.provideService() again instead of caching the result.
     */
    public StoreService get() {
        return provideService();
    }

    private static final class ServiceFactoryHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();

        private ServiceFactoryHolder() {
        }
    }
}
