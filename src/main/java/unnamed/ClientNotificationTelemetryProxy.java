package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Proxy implementation of IClientNotificationTelemetryService
 */
public final class ClientNotificationTelemetryProxy extends BaseBinderProxy implements IInterface {

    public ClientNotificationTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
    }

    /**
     * This is sent one-way as transaction code 1, which must match the service's numbering. The
     * call returns without a reply.
     */
    public final void reportTelemetry(TelemetryRecord telemetry) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, telemetry);
        transactOneWay(1, parcel);
    }

}
