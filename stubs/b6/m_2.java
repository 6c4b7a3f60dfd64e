// Stand-in for the ads SDK's listener of an intent launch's outcome.
package b6;

public interface m_2 {
    /** The status of opening a URL directly (5 when it opened). */
    void w(int status);

    /** Whether the intent was started. */
    void x(boolean started);
}
