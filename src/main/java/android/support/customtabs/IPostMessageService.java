/*
 * Receives a Binder interface whose calls are passed straight on to a callback supplied by the
 * caller. onTransact checks the token, then unpacks a callback binder and an optional Bundle, plus
 * a message string for code 3. It then invokes the callback and writes an empty success reply. The
 * cast to PostMessageServiceImpl makes a Stub of any other type fail before the callback is
 * reached.
 */
package android.support.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.PostMessageServiceImpl;

public interface IPostMessageService extends IInterface {
    abstract class Stub extends Binder implements IPostMessageService {
        /**
         * Registering under the descriptor lets a queryLocalInterface lookup in the same process
         * find this object.
         */
        public Stub() {
            attachInterface(this, "android.support.customtabs.IPostMessageService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 2:
                    data.enforceInterface("android.support.customtabs.IPostMessageService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // A leading int flag says whether a Bundle follows; 0 gives null.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // the implementation is only type-checked; the callback is notified directly
                    PostMessageServiceImpl service = (PostMessageServiceImpl) this;
                    // If the callback throws RemoteException, it propagates out of onTransact
                    // before writeNoException runs.
                    callback.onMessageChannelReady(bundle);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("android.support.customtabs.IPostMessageService");
                    ICustomTabsCallback callback2 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // The message sits between the callback and the Bundle flag, so the sender
                    // must write the fields in that order.
                    String message = data.readString();
                    Bundle bundle2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    PostMessageServiceImpl service2 = (PostMessageServiceImpl) this;
                    callback2.onPostMessage(message, bundle2);
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    // Answers with the descriptor.
                    reply.writeString("android.support.customtabs.IPostMessageService");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
