package app.ui;

/**
 * MainActivity's defaultFlags, which DispatchHandler reads, held here while MainActivity does not
 * compile yet; once it does, its constant takes this value and the readers point at it.
 */
public final class MainScreenFlags {

    public static final int defaultFlags = 0;

    private MainScreenFlags() {
    }
}
