// Stand-in for the map's projection: Web Mercator, 256 px tiles, the screen's size in pixels.
package e.f.b.b.i.j;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class e_2 {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    public e_2(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * Gives only the top-right corner, half a screen right and up from the camera target, where
     * Google Maps gives four corners and bounds.
     */
    public VisibleRegion E1() throws RemoteException {
        double worldSize = 256 * Math.pow(2, camera.e);
        double sinLatitude = Math.sin(Math.toRadians(camera.d.d));
        double x = (camera.d.e + 180) / 360 * worldSize + width / 2.0;
        double y = (0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * worldSize - height / 2.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new VisibleRegion(new LatLng(latitude, x / worldSize * 360 - 180));
    }
}
