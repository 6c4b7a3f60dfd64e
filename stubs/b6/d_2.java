// Stand-in for the ads SDK's launcher intent data: a prebuilt intent, or the URL, type, package,
// component ("package/class") and flags to build one, and whether to open the URL directly.
package b6;

import android.content.Intent;

public final class d_2 {
    public Intent A;
    public boolean C;
    public String u;
    public String v;
    public String w;
    public String x;
    public String y;
}
