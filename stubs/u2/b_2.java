// Stand-in for a Play-services internal object that keeps an id and the executor it runs on.
package u2;

import java.util.concurrent.Executor;

public final class b_2 {
    public final int a;
    public final Executor b;

    public b_2(int id, Executor executor) {
        this.a = id;
        this.b = executor;
    }
}
