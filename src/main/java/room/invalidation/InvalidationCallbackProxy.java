/*
 * Client-side Binder proxy that forwards onInvalidated to a remote callback. It writes the Room
 * callback interface token and the table names into a pooled Parcel and sends them as transaction
 * 1.
 */
package room.invalidation;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationCallbackProxy implements InvalidationCallback {
    public final IBinder binder;

    public InvalidationCallbackProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onInvalidated(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
            data.writeStringArray(tables);
            // Flag 1 is FLAG_ONEWAY, so the caller does not wait, no reply parcel is used, and
            // remote failures are not reported back.
            this.binder.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
