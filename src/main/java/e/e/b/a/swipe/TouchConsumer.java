/*
 * Touch listener that returns true for every event, so touches on the view it is set on are
 * consumed there and not passed on.
 */
package e.e.b.a.swipe;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
