package z5;

import com.google.android.gms.internal.ads.fi;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Play-services ads client singleton, with only its flag values. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    /** The flags' values: each flag's default unless one was set. */
    public static final class Flags {
        public final Map<fi, Object> values = new HashMap<>();

        public final Object a(fi flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.b;
        }
    }
}
