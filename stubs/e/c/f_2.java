// Stand-in for the Facebook SDK's callback manager type.
package e.c;

public interface f_2 {
}
