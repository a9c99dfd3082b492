/*
 * Runnable that passes the event and package name to j0 on the object that service.N() returns,
 * then calls service.J(). In every case, the finally block hands the callback and the response to
 * d0 of service.a.C(). The response stays null when N() returned null or j0 threw RemoteException;
 * in those cases a message goes to service.a.a().o() instead.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class ServiceEventTask implements Runnable {
    public final ndk event;
    public final String packageName;
    public final skk callback;
    public final oml service;

    public ServiceEventTask(oml service, ndk event, String packageName, skk callback) {
        this.event = event;
        this.packageName = packageName;
        this.callback = callback;
        // Only service is checked for null.
        Objects.requireNonNull(service);
        this.service = service;
    }

    @Override
    public final void run() {
        byte[] response = null;
        try {
            oml s = this.service;
            yxk remote = s.N();
            if (remote != null) {
                response = remote.j0(this.event, this.packageName);
                this.service.J();
            } else {
                this.service.a.a().o().a("Discarding data. Failed to send event to service to bundle");
            }
        } catch (RemoteException e) {
            this.service.a.a().o().b("Failed to send event to the service to bundle", e);
        } finally {
            xtl c = this.service.a.C();
            c.d0(this.callback, response);
        }
    }
}
