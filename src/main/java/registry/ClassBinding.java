package registry;

import l3.o_2;

/**
 * Pairs a class with its loader. Both fields are final and set once in the constructor.
 */
public final class ClassBinding {

    public final Class type;

    public final o_2 loader;

    public ClassBinding(Class<?> type, o_2 loader) {
        this.type = type;
        this.loader = loader;
    }
}
