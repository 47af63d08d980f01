// Stand-in for Google Maps' CameraPosition: target d and zoom e, Parcelable so it can be saved.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CameraPosition implements Parcelable {
    public final LatLng d;
    public final float e;

    public CameraPosition(LatLng target, float zoom) {
        d = target;
        e = zoom;
    }

    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel in) {
            // Only target and zoom travel; Google Maps' CameraPosition also has tilt and bearing.
            return new CameraPosition(new LatLng(in.readDouble(), in.readDouble()), in.readFloat());
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(d.d);
        out.writeDouble(d.e);
        out.writeFloat(e);
    }
}
