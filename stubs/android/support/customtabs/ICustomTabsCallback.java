package android.support.customtabs;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Custom Tabs callback binder interface: the members ICustomTabsService and
 * IPostMessageService call. It has no remote proxy, so asInterface answers only a local callback.
 */
public interface ICustomTabsCallback extends IInterface {
    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;

    class Stub {
        public static ICustomTabsCallback asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface("android.support.customtabs.ICustomTabsCallback");
            return local instanceof ICustomTabsCallback ? (ICustomTabsCallback) local : null;
        }
    }
}
