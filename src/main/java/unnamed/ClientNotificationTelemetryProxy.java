/*
 * Client-side binder proxy for a remote telemetry service. The constructor ties the wrapped
 * IBinder to the service's interface descriptor, and reportTelemetry packs a TelemetryData into a
 * Parcel and sends it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

/**
 * Proxy implementation of IClientNotificationTelemetryService
 */
public final class ClientNotificationTelemetryProxy extends zaa implements IInterface {

    public ClientNotificationTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
    }

    public final void reportTelemetry(TelemetryData telemetry) throws RemoteException {
        Parcel parcel = zaa();
        zac.zac(parcel, telemetry);
        // Transaction code 1 picks the remote method, so it must match the code the service side
        // expects for telemetry reports.
        zad(1, parcel);
    }

}
