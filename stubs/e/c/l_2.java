// Stand-in for the Facebook SDK's login exception.
package e.c;

public class l_2 extends RuntimeException {
    public l_2(String message) {
        super(message);
    }
}
