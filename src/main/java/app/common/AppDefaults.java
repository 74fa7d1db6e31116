package app.common;

public final class AppDefaults {
    /**
     * Boxed false for APIs that need a Boolean; autoboxing yields Boolean.FALSE.
     */
    public static final Boolean DEFAULT_FALSE = false;

    /**
     * True only in a build for the Iranian market: it offers Persian first and the +98 country
     * code. This build is not one.
     */
    public static final boolean IS_IRAN = false;
}
