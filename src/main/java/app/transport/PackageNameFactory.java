/*
 * Dagger-style Factory yielding a package name string: get pulls a Context from the injected
 * provider on every call and passes it to StoreModule.providePackageName.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PackageNameFactory implements Factory<String> {
    private final Provider<Context> contextProvider;

    public PackageNameFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Unlike the singleton factories beside it, create builds a new instance for each call.
     */
    public static PackageNameFactory create(Provider<Context> contextProvider) {
        return new PackageNameFactory(contextProvider);
    }

    public static String providePackageName(Context context) {
        // A null from StoreModule is turned into a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(StoreModule.providePackageName(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return providePackageName(contextProvider.get());
    }
}
