/*
 * Binder interface for warming up a custom tabs service and opening a session.
 */
package customtabs;

import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    
    boolean warmup(final long flags) throws RemoteException;
    
    boolean newSession(final CustomTabsCallback callback) throws RemoteException;
}
