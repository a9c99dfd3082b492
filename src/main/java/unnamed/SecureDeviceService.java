/*
 * Binder interface to a remote service with four calls, each taking an int selector and buffers
 * and returning an int result code. Stub.asInterface returns the local implementation when the
 * binder is in this process, and otherwise a Proxy. The Proxy writes each call into a Parcel with
 * its own fixed transaction code and copies the reply into the caller's arrays. Output arrays
 * travel only as lengths and are filled from the reply. When the remote transact reports a call
 * unhandled and Proxy.sDefaultImpl is set, the Proxy passes the call to that object instead.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SecureDeviceService extends IInterface {

    int process(int profile, byte[] pin) throws RemoteException;

    int exchange(int profile, int tpin, byte[] iso8583, byte[] dpin) throws RemoteException;

    int computeMac(int scheme, byte[] data, byte[] mac, byte[] iv) throws RemoteException;

    int verifyMac(int scheme, byte[] data, byte[] mac, int[] result) throws RemoteException;

    abstract class Stub extends Binder implements SecureDeviceService {

        public static class Proxy implements SecureDeviceService {
            /**
             * Fallback shared by every Proxy and read through Stub.getDefaultImpl; while it is
             * null, unhandled transactions are not redirected.
             */
            public static SecureDeviceService sDefaultImpl;

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int process(int profile, byte[] pin) throws RemoteException {
                // Both parcels come from the platform pool and are returned in the finally block,
                // also when the call is redirected or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The descriptor token goes first so the receiving side can confirm which
                    // interface is being called.
                    _data.writeInterfaceToken("android.binder.aidl.ISCAPI");
                    _data.writeInt(profile);
                    // Only the length of pin is sent, or -1 for null; its contents stay local and
                    // the reply overwrites them.
                    if (pin == null) _data.writeInt(-1);
                    else _data.writeInt(pin.length);

                    // x turns false only when transact returns false and a default implementation
                    // exists. With no default, the reply is still read as if the call had run.
                    boolean x = true;
                    if (!mRemote.transact(1, _data, _reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            x = false;
                        }
                    }

                    if (!x) {
                        return Stub.getDefaultImpl().process(profile, pin);
                    }

                    // Rethrows any exception the remote side wrote ahead of the result, before
                    // anything is copied into pin.
                    _reply.readException();
                    int rcode = _reply.readInt();
                    // Copies into the caller's array, so the reply must carry an array of the same
                    // length as pin.
                    _reply.readByteArray(pin);
                    return rcode;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int exchange(int profile, int tpin, byte[] iso8583, byte[] dpin) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("android.binder.aidl.ISCAPI");
                    _data.writeInt(profile);
                    _data.writeInt(tpin);
                    // Both arrays go out as lengths only and come back filled, iso8583 before
                    // dpin, in the order the reply is read.
                    if (iso8583 == null) _data.writeInt(-1);
                    else _data.writeInt(iso8583.length);
                    if (dpin == null) _data.writeInt(-1);
                    else _data.writeInt(dpin.length);

                    boolean x = true;
                    if (!mRemote.transact(4, _data, _reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            x = false;
                        }
                    }
                    if (!x) {
                        return Stub.getDefaultImpl().exchange(profile, tpin, iso8583, dpin);
                    }

                    _reply.readException();
                    int rcode = _reply.readInt();
                    _reply.readByteArray(iso8583);
                    _reply.readByteArray(dpin);
                    return rcode;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int computeMac(int profile, byte[] data, byte[] ktemp, byte[] mac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("android.binder.aidl.ISCAPI");
                    _data.writeInt(profile);
                    // The second argument is the only one sent in full; the third and fourth go
                    // out as lengths and are filled from the reply.
                    _data.writeByteArray(data);
                    if (ktemp == null) _data.writeInt(-1);
                    else _data.writeInt(ktemp.length);
                    if (mac == null) _data.writeInt(-1);
                    else _data.writeInt(mac.length);

                    boolean x = true;
                    if (!mRemote.transact(9, _data, _reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            x = false;
                        }
                    }

                    if (!x) {
                        return Stub.getDefaultImpl().computeMac(profile, data, ktemp, mac);
                    }

                    _reply.readException();
                    int rcode = _reply.readInt();
                    _reply.readByteArray(ktemp);
                    _reply.readByteArray(mac);

                    return rcode;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int verifyMac(int profile, byte[] data, byte[] mac, int[] iv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("android.binder.aidl.ISCAPI");
                    _data.writeInt(profile);
                    // data is sent in full, while the byte array and the int array go out as
                    // lengths and are read back into the caller's arrays.
                    _data.writeByteArray(data);
                    if (mac == null) _data.writeInt(-1);
                    else _data.writeInt(mac.length);
                    if (iv == null) _data.writeInt(-1);
                    else _data.writeInt(iv.length);

                    boolean x = true;
                    if (!mRemote.transact(22, _data, _reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            x = false;
                        }
                    }

                    if (!x) {
                        return Stub.getDefaultImpl().verifyMac(profile, data, mac, iv);
                    }

                    _reply.readException();
                    int rcode = _reply.readInt();
                    _reply.readByteArray(mac);
                    _reply.readIntArray(iv);

                    return rcode;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static SecureDeviceService asInterface(IBinder binder) {
            // A null binder gives null, not a Proxy.
            if (binder == null) {
                return null;
            }

            // A local object that implements this interface is returned as is, so in-process calls
            // skip parceling.
            IInterface iInterface = binder.queryLocalInterface("android.binder.aidl.ISCAPI");
            return (iInterface != null && iInterface instanceof SecureDeviceService) ?
                    (SecureDeviceService) iInterface : new Proxy(binder);
        }

        public static SecureDeviceService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
