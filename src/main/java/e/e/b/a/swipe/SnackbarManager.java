/*
 * Keeps the current and next snackbar records and runs their display timeouts on a handler bound
 * to the main looper. Each timeout is a message with what 0 and the record as obj, so
 * removeCallbacksAndMessages(record) cancels only that record's pending timeout. pause and resume
 * act only on the current record whose callback matches, and the methods here change records under
 * lock.
 */
package e.e.b.a.swipe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    public static SnackbarManager instance;
    public SnackbarRecord currentSnackbar;
    public final Handler handler;

    public final Object lock;
    public SnackbarRecord nextSnackbar;

    interface DismissCallback {
        void onDismissed(int event);
    }

    static class SnackbarRecord {
        /**
         * Held weakly, so a record does not keep its callback alive; once the callback is
         * collected, onTimeout dismisses nothing.
         */
        public WeakReference<DismissCallback> callback;
        public int duration;
        public boolean paused;

        public boolean matches(DismissCallback callback) {
            return callback != null && this.callback.get() == callback;
        }
    }

    public SnackbarManager() {
        this.lock = new Object();
        this.handler = new Handler(Looper.getMainLooper(), new ManagerHandlerCallback(this));
    }

    public void pause(DismissCallback callback) {
        synchronized (this.lock) {
            SnackbarRecord current = this.currentSnackbar;
            if (current != null && current.matches(callback) && !this.currentSnackbar.paused) {
                this.currentSnackbar.paused = true;
                this.handler.removeCallbacksAndMessages(this.currentSnackbar);
            }
        }
    }

    public void resume(DismissCallback callback) {
        synchronized (this.lock) {
            SnackbarRecord current = this.currentSnackbar;
            if (current != null && current.matches(callback) && this.currentSnackbar.paused) {
                this.currentSnackbar.paused = false;
                SnackbarRecord snackbarRecord = this.currentSnackbar;
                int duration = snackbarRecord.duration;
                // -2 never times out; other non-positive values use the default delays
                if (duration == -2) {
                    return;
                }
                // Example: -1 waits 1500 ms, 0 or -3 waits 2750 ms and 4000 waits 4000 ms. The
                // delay restarts from the full value on each resume, not from the time left.
                if (duration <= 0) {
                    duration = duration == -1 ? 1500 : 2750;
                }
                this.handler.removeCallbacksAndMessages(snackbarRecord);
                this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, this.currentSnackbar), duration);
            }
        }
    }

    public void onTimeout(SnackbarRecord record) {
        synchronized (this.lock) {
            // A record that is neither current nor next is ignored.
            if (this.currentSnackbar == record || this.nextSnackbar == record) {
                DismissCallback callback = record.callback.get();
                if (callback != null) {
                    this.handler.removeCallbacksAndMessages(record);
                    callback.onDismissed(2);
                }
            }
        }
    }
}
