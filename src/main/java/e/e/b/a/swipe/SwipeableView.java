package e.e.b.a.swipe;

/**
 * Declares no members; SwipeTouchHandler lets only views that implement it be swiped.
 */
public interface SwipeableView {
}
