// Stand-in for the ads SDK's listener told when an ad leaves the app.
package b6;

public interface a_2 {
    void f();
}
