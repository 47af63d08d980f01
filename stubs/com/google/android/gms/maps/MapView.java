// Stand-in for Google Maps' MapView: an empty FrameLayout whose helper makes the map; nothing is drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.f.b.b.i.d_2;
import e.f.b.b.i.m_2;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    public final b d = new b();

    public MapView(Context context, AttributeSet attrs) {
        // Attributes only reach FrameLayout; Google Maps' MapView also reads map options from
        // them.
        super(context, attrs);
    }

    /** Lifecycle helper: a(Bundle) makes the map delegate and hands the map to the callbacks waiting in i. */
    public final class b {
        public e.f.b.b.e.c_2 a;
        public final List<d_2> i = new ArrayList<>();

        public void a(Bundle savedInstanceState) {
            e.f.b.b.i.b map = new e.f.b.b.i.b(getResources().getDisplayMetrics());
            a = new a(map);
            for (d_2 callback : i) new m_2(callback).a(map);
            i.clear();
        }

        // Nothing is drawn, so resume, pause and low memory have nothing to do.
        public void d() {
        }

        public void c() {
        }

        public void b() {
        }

        public void a() {
            a = null;
        }
    }

    /** The map delegate: its b is the map, which hands itself to a map-ready callback. */
    public static final class a implements e.f.b.b.e.c_2 {
        public final e.f.b.b.i.b b;

        a(e.f.b.b.i.b map) {
            b = map;
        }
    }
}
