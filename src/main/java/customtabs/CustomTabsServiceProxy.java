/*
 * Client-side binder proxy for CustomTabsService: each call writes its argument into a Parcel,
 * sends a synchronous transaction and reads back a boolean.
 */
package customtabs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CustomTabsServiceProxy implements CustomTabsService {
    private IBinder binder;
    
    CustomTabsServiceProxy(final IBinder binder) {
        super();
        this.binder = binder;
    }
    
    @Override
    public IBinder asBinder() {
        return binder;
    }
    
    @Override
    public boolean newSession(final CustomTabsCallback callback) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try {
            // The token must match the descriptor the remote side checks, or the call is rejected.
            obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            obtain.writeStrongBinder(callback.asBinder());
            // Flags 0 makes the call wait for the reply; code 3 selects newSession on the remote
            // side.
            binder.transact(3, obtain, obtain2, 0);
            // Rethrows any exception the remote side wrote into the reply before the result is
            // read.
            obtain2.readException();
            return obtain2.readInt() != 0;
        }
        finally {
            // Both parcels go back to the pool whether the call returns or throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }
    
    @Override
    public boolean warmup(final long flags) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            obtain.writeLong(flags);
            // Same layout as newSession, but with code 2 and the flags written as a long.
            binder.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        }
        finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
