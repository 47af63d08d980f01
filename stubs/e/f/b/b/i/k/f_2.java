// Stand-in for Google Maps' unchecked wrapper of a RemoteException.
package e.f.b.b.i.k;

import android.os.RemoteException;

public final class f_2 extends RuntimeException {
    public f_2(RemoteException cause) {
        super(cause);
    }
}
