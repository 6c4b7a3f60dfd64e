package display;

/**
 * What a colour picked for the LED text applies to.
 */
public enum DisplayMode {
    /**
     * Only these two targets exist for a picked colour.
     */
    TEXT,
    BACKGROUND
}
