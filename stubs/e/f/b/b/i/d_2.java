// Stand-in for Google Maps' map-ready callback.
package e.f.b.b.i;

public interface d_2 {
    void a(b map);
}
