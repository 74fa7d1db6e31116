package app.transport;

import android.content.Context;

import q4.b;
import q4.d_2;
import xd.a_2;

public final class PackageNameFactory implements b<String> {
    private final a_2<Context> contextProvider;

    public PackageNameFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PackageNameFactory create(a_2<Context> contextProvider) {
        return new PackageNameFactory(contextProvider);
    }

    public static String providePackageName(Context context) {
        return d_2.c(StoreModule.providePackageName(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // The Context is resolved on every call, so the package name is never cached here.
        return providePackageName(contextProvider.get());
    }
}
