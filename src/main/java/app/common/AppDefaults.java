package app.common;

public final class AppDefaults {
    /**
     * Boxed false for APIs that need a Boolean; autoboxing yields Boolean.FALSE.
     */
    public static final Boolean DEFAULT_FALSE = false;
}
