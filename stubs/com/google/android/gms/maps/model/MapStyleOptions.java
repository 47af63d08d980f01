// Stand-in for Google Maps' MapStyleOptions: the style's JSON text, read from a raw resource.
package com.google.android.gms.maps.model;

import android.content.Context;

import java.util.Scanner;

public final class MapStyleOptions {
    public final String json;

    private MapStyleOptions(String json) {
        this.json = json;
    }

    public static MapStyleOptions a(Context context, int rawId) {
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(rawId), "UTF-8")) {
            return new MapStyleOptions(scanner.useDelimiter("\\A").next());
        }
    }
}
