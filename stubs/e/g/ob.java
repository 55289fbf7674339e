package e.g;

import android.content.Context;

/**
 * Stand-in for the push-notification service's start-up builder, under the short names the
 * project calls (f(context) starts the builder, b_2 is the builder, j the in-app display option).
 * No push service is reachable, so building it starts nothing.
 */
public class ob {

    public enum j { Notification }

    public static b_2 f(Context context) {
        return new b_2();
    }

    public static class b_2 {
        public b_2 a(j display) {
            return this;
        }

        public b_2 a(boolean unsubscribeWhenDisabled) {
            return this;
        }

        public void a() {}
    }
}
