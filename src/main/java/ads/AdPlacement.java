package ads;

/**
 * The places in the app that show a native ad.
 */
public enum AdPlacement {
    /**
     * The enum keys the EnumMap in AdCache, so each placement holds at most one ad.
     */
    Onboard,
    NativeAdPermission,
    AdvancedSettings,
    Language
}
