/*
 * Binder interface for registering a named callback, which returns an int id, and for broadcasting
 * invalidated tables on behalf of a client id.
 */
package room.invalidation;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationService extends IInterface {
    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    int register(InvalidationCallback callback, String name);
}
