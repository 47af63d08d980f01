// Stand-in for the Google map: keeps the camera, style and switches and computes from them; nothing is drawn.
package e.f.b.b.i;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

public final class b {
    public final Delegate a;
    private final i_2 uiSettings = new i_2();
    private Runnable cameraIdleListener;

    public b(DisplayMetrics screen) {
        a = new Delegate(screen);
    }

    public CameraPosition a() {
        return a.camera;
    }

    public i_2 b() {
        return uiSettings;
    }

    public void a(a cameraUpdate) {
        a.move(cameraUpdate.a);
    }

    public void a(Runnable cameraIdleListener) {
        this.cameraIdleListener = cameraIdleListener;
    }

    public void a(m_2 callback) throws RemoteException {
        callback.a(this);
    }

    public final class Delegate {
        public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
        public MapStyleOptions style;
        public boolean l;
        private final DisplayMetrics screen;

        Delegate(DisplayMetrics screen) {
            this.screen = screen;
        }

        // As on a map, the camera-idle listener runs once the move is over, on the main looper.
        void move(CameraPosition target) {
            camera = target;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (cameraIdleListener != null) cameraIdleListener.run();
            });
        }

        public void l(boolean value) throws RemoteException {
            l = value;
        }

        public void a(MapStyleOptions options) throws RemoteException {
            style = options;
        }

        public void A(CameraPosition target) throws RemoteException {
            move(target);
        }

        public e.f.b.b.i.j.e_2 f1() throws RemoteException {
            // The projection is sized to the whole screen from the DisplayMetrics, whereas Google
            // Maps uses the map view's own size.
            return new e.f.b.b.i.j.e_2(camera, screen.widthPixels, screen.heightPixels);
        }
    }
}
