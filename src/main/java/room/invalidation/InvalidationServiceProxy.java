/*
 * Client-side Binder proxy for the invalidation service. Each call writes the Room service
 * interface token and then its arguments into a pooled Parcel and sends it through the wrapped
 * binder. register is a blocking transaction 1 that reads back an int id, and
 * broadcastInvalidation is a one-way transaction 3 with no reply. The parcels are recycled in
 * finally blocks.
 */
package room.invalidation;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationServiceProxy implements InvalidationService {
    public final IBinder binder;

    public InvalidationServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final int register(InvalidationCallback callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The receiving stub checks this token before it reads any arguments, so the token
                // must match exactly.
                data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                data.writeStrongInterface(callback);
                data.writeString(name);
                this.binder.transact(1, data, reply, 0);
                // Throws any exception the service wrote into the reply before the int id is read.
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // register declares no RemoteException, so a failed transact passes through rethrow
            // unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            data.writeInt(clientId);
            data.writeStringArray(tables);
            // Flag 1 makes this call one-way, so there is no reply parcel and the caller does not
            // wait.
            this.binder.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    // Rethrows any exception, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
