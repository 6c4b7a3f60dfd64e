/*
 * Holds two fixed arrays of attribute resource ids; nothing here changes their values or order.
 */
package resources;

public abstract class AttrIds {

    public static final int[] themeAttrs = new int[]{
            2130903676,
            2130904111
    };

    public static final int[] styleableAttrs = new int[]{
            16842931,
            2130903689,
            2130903690,
            2130903691,
            2130903740,
            2130903753,
            2130903754
    };
}
