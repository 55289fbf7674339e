package app.os.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface identified by the descriptor string used below. Both sides must use the same
 * string, or enforceInterface rejects the call.
 */
public interface IResultReceiver extends IInterface {

   public abstract class Stub extends Binder implements IResultReceiver {
      public Stub() {
         this.attachInterface(this, "android.support.v4.os.IResultReceiver");
      }

      /**
       * Returns null for a null binder. Returns the local object when the binder lives in this
       * process, and otherwise a Proxy wrapped around it.
       */
      public static IResultReceiver asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            return (localInterface != null && localInterface instanceof IResultReceiver?(IResultReceiver)localInterface:new IResultReceiver.Stub.Proxy(binder));
         }
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if(code != IBinder.FIRST_CALL_TRANSACTION) {
            if(code != IBinder.INTERFACE_TRANSACTION) {
               return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("android.support.v4.os.IResultReceiver");
            return true;
         }
         // The first call transaction carries a result code int, then an int flag, then a Bundle
         // only when the flag is nonzero. The reads must keep this order.
         data.enforceInterface("android.support.v4.os.IResultReceiver");
         int resultCode = data.readInt();
         // A zero flag yields a null Bundle.
         Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
         this.send(resultCode, resultData);
         return true;
      }

      /**
       * Receives the first call transaction's result code and Bundle.
       */
      public abstract void send(int resultCode, Bundle resultData);

      @Override
      public IBinder asBinder() {
         return this;
      }

      /**
       * Proxy only exposes the remote binder and has no outgoing send call.
       */
      private static class Proxy implements IResultReceiver {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
