// Stand-in for the maps initialiser: the stand-in map needs nothing initialised.
package e.f.b.b.i;

import android.content.Context;

public final class c_2 {
    public static void a(Context context) {
    }
}
