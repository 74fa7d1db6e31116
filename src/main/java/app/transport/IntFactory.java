/*
 * Dagger-style Factory for an Integer that delegates each request to StoreModule.provideInt; one
 * shared instance is created lazily through a holder class on the first create call.
 */
package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

public final class IntFactory implements Factory<Integer> {
    public static IntFactory create() {
        return app.transport.IntFactory.IntFactoryHolder.INSTANCE;
    }

    public static int provideInt() {
        return StoreModule.provideInt();
    }

    public Integer get() {
        return provideInt();
    }

    private static final class IntFactoryHolder {
        private static final IntFactory INSTANCE = new IntFactory();

        private IntFactoryHolder() {
        }
    }
}
