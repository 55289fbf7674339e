/*
 * Declares no methods and serves only as a type.
 */
package e.e.b.a.swipe;

public interface SwipeListener {
}
