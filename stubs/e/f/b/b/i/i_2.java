// Stand-in for the Google map's UI settings: each switch is kept as a flag, nothing is drawn.
package e.f.b.b.i;

import android.os.RemoteException;

public final class i_2 {
    public final Switches a = new Switches();

    public static final class Switches {
        public boolean e = true;
        public boolean f = true;
        public boolean g = true;
        public boolean m = true;

        public void e(boolean value) throws RemoteException {
            e = value;
        }

        public void f(boolean value) throws RemoteException {
            f = value;
        }

        public void g(boolean value) throws RemoteException {
            g = value;
        }

        public void m(boolean value) throws RemoteException {
            m = value;
        }
    }
}
