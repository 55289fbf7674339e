/*
 * Defines a Binder interface for a tab service, with the code that carries its calls between
 * processes. A caller gets an ICustomTabsService from asInterface. That returns the object itself
 * when the binder lives in this process, or else wraps the binder in a Proxy. Proxy writes the
 * interface token and the arguments into a Parcel, sends them with a numeric code, then reads back
 * an exception marker and an int result. On the receiving side, onTransact checks the token, reads
 * the arguments in the same order and calls the matching CustomTabsServiceImpl method. Both sides
 * must agree on every code and on the argument order.
 */
package android.support.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsServiceImpl;

import java.util.List;

public interface ICustomTabsService extends IInterface {
    abstract class Stub extends Binder implements ICustomTabsService {
        /**
         * Client side of the interface. Each method turns a call into one transact on mRemote, and
         * recycles both Parcels in finally, so they go back to the pool even when transact or
         * readException throws.
         */
        private static class Proxy implements ICustomTabsService {
            /**
             * The binder every call is sent to. asBinder returns it, so the proxy maps back to the
             * same remote object.
             */
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }



            @Override
            public boolean mayLaunchUrl(ICustomTabsCallback callback,Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    // The token must be written first, because onTransact reads it first through
                    // enforceInterface and rejects parcels meant for another interface.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Nullable Parcelables get a presence flag: 1 followed by the object, or a
                    // lone 0. Case 4 of onTransact reads the flag back before deciding whether to
                    // build a Uri.
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The list goes last because the receiver rebuilds it last, with
                    // createTypedArrayList(Bundle.CREATOR).
                    data.writeTypedList(list);
                    // Code 4 must match case 4 in onTransact. Flags 0 makes this a blocking
                    // two-way call that waits for the reply.
                    mRemote.transact(4, data, reply, 0);
                    // Any exception the remote side wrote into the reply is rethrown here, before
                    // the result int is read.
                    reply.readException();
                    // Any nonzero int counts as true, and the Stub writes 1 or 0.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    // Returning inside try lets finally recycle both parcels after the value has
                    // been read.
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }



            @Override
            public boolean warmup(long flags) throws RemoteException {
                // This method starts at true and clears it on 0, the reverse of the other two, but
                // the mapping is the same: a nonzero reply means true.
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }

        /**
         * Registering under the descriptor lets asInterface in the same process find this object
         * through queryLocalInterface and skip Proxy.
         */
        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsService");
        }

        /**
         * Returns null for a null binder. A binder from another process has no local interface, so
         * each call builds a new Proxy around it. A local Stub is returned as is, and calls on it
         * skip parceling.
         */
        public static ICustomTabsService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ICustomTabsService)) ? new Proxy(iBinder) : (ICustomTabsService) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // value stays 0 unless the handler's call returns true. It is the boolean written into
            // the reply.
            int value = 0;
            Bundle bundle = null;
            int result;
            Uri uri;

            boolean sessionCreated;
            boolean launchAllowed;
            boolean succeeded;
            Bundle bundle2;
            boolean channelRequested;
            Bundle bundle3;
            switch (code) {
                case 2:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // Every case from 2 to 9 calls through a cast to CustomTabsServiceImpl, so the
                    // concrete Stub must be that class or a subclass of it.
                    boolean warmedUp = ((CustomTabsServiceImpl) this).warmup(data.readLong());
                    reply.writeNoException();
                    if (warmedUp) {
                        value = 1;
                    }
                    reply.writeInt(value);
                    return true;
                case 3:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // The raw binder is wrapped by ICustomTabsCallback.Stub.asInterface before
                    // being handed to the implementation.
                    sessionCreated = ((CustomTabsServiceImpl) this).newSession(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (sessionCreated) {
                        value = 1;
                    }
                    reply.writeInt(value);
                    return true;
                case 4:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // Fields are read in exactly the order Proxy.mayLaunchUrl wrote them:
                    // callback, flagged Uri, flagged Bundle, then the Bundle list.
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        uri = null;
                    }
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    launchAllowed = ((CustomTabsServiceImpl) this).mayLaunchUrl(callback, uri, bundle, data.createTypedArrayList(Bundle.CREATOR));
                    reply.writeNoException();
                    if (launchAllowed) {
                        value = 1;
                    }
                    reply.writeInt(value);
                    return true;
                case 5:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    String commandName = data.readString();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    // extraCommand may return null. In that case the reply carries only a 0 flag;
                    // otherwise it carries 1 followed by the Bundle.
                    bundle2 = ((CustomTabsServiceImpl) this).extraCommand(commandName, bundle);
                    reply.writeNoException();
                    if (bundle2 != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // Bundle as a return value.
                        bundle2.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 6:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback2 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    if (data.readInt() != 0) {
                        bundle3 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle3 = null;
                    }
                    succeeded = ((CustomTabsServiceImpl) this).updateVisuals(callback2, bundle3);
                    reply.writeNoException();
                    if (succeeded) {
                        value = 1;
                    }
                    reply.writeInt(value);
                    return true;
                case 7:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback3 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        uri = null;
                    }
                    channelRequested = ((CustomTabsServiceImpl) this).requestPostMessageChannel(callback3, uri);
                    reply.writeNoException();
                    if (channelRequested) {
                        value = 1;
                    }
                    reply.writeInt(value);
                    return true;
                case 8:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback4 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    String message = data.readString();
                    if (data.readInt() != 0) {
                        bundle2 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        // bundle is still null in this case, so an absent Bundle is passed on as
                        // null.
                        bundle2 = bundle;
                    }
                    // postMessage returns an int, which goes into the reply unchanged rather than
                    // being mapped to 0 or 1.
                    result = ((CustomTabsServiceImpl) this).postMessage(callback4, message, bundle2);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 9:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    callback4 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // result is reused here to hold the int argument read from the parcel, which
                    // is then passed to validateRelationship.
                    result = data.readInt();
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        uri = null;
                    }
                    if (data.readInt() != 0) {
                        bundle2 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle2 = bundle;
                    }
                    succeeded = ((CustomTabsServiceImpl) this).validateRelationship(callback4, result, uri, bundle2);
                    reply.writeNoException();
                    if (succeeded) {
                        value = 1;
                    }
                    reply.writeInt(value);
                    return true;
                // It replies with the descriptor and does not enforce the interface token.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("android.support.customtabs.ICustomTabsService");
                    return true;
                default:
                    // Any other code falls through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Proxy sends warmup as code 2, newSession as 3 and mayLaunchUrl as 4. Each method throws
     * RemoteException when the binder call fails.
     */
    boolean mayLaunchUrl(ICustomTabsCallback callback,Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException;

    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;
}
