package model;

/**
 * One colour swatch of the LED text screen's colour lists, and whether it is the one marked.
 */
public final class ColorItem {
    public final int color;
    /**
     * Mutable so the marked swatch can change without replacing the item.
     */
    public boolean selected;

    public ColorItem(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
