// Stand-in for the Facebook SDK's login callback: cancelled, failed, succeeded.
package e.c;

public interface j_2 {
    void a();

    void a(l_2 error);

    void a(Object result);
}
