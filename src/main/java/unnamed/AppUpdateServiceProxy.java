/*
 * Holds a binder for sending one-way calls to the app update service. newParcelWithToken obtains a
 * parcel stamped with the interface token, callers write their arguments into it, and transact
 * sends it and then recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Performs one-way RPC calls to {@code com.google.android.play.core.appupdate.protocol.IAppUpdateService}. */
public class AppUpdateServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public AppUpdateServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
    }

    public final Parcel newParcelWithToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * The data parcel should come from newParcelWithToken, and the caller must not touch it
     * afterwards because it is recycled here even if the send throws.
     */
    public final void transact(int method, Parcel data) throws RemoteException {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting and no reply
            // parcel is passed.
            binder.transact(method, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
