/*
 * Dagger-style Factory for StoreService backed by StoreModule.provideService, shared as one lazily
 * created instance through a holder class.
 */
package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<StoreService> {
     public static ServiceFactory create() {
        return app.transport.ServiceFactory.ServiceFactoryHolder.INSTANCE;
    }

    public static StoreService provideService() {
        // A null service from StoreModule becomes a NullPointerException with this message rather
        // than being returned.
        return Preconditions.checkNotNull(StoreModule.provideService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public StoreService get() {
        return provideService();
    }

    private static final class ServiceFactoryHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();

        private ServiceFactoryHolder() {
        }
    }
}
