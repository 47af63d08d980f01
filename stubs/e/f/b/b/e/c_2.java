// Stand-in for Play services' lifecycle delegate type.
package e.f.b.b.e;

public interface c_2 {
}
