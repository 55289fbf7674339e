/*
 * Handler callback that passes a message with what 0, carrying a SnackbarRecord, to the manager's
 * onTimeout. Any other message returns false and is left unhandled.
 */
package e.e.b.a.swipe;

import android.os.Handler;
import android.os.Message;

public class ManagerHandlerCallback implements Handler.Callback {

    public final SnackbarManager manager;

    public ManagerHandlerCallback(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        this.manager.onTimeout((SnackbarManager.SnackbarRecord) message.obj);
        return true;
    }
}
