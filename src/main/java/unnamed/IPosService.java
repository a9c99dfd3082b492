/*
 * Client side of a Binder IPC contract. Stub.asInterface turns an IBinder into an IPosService,
 * returning a same-process implementation directly or wrapping a remote binder in Proxy. Each
 * Proxy method writes the DESCRIPTOR token and its arguments into a Parcel, makes a two-way
 * transact call with the method's code, rethrows any exception the service reported, and reads the
 * result. Both Parcels are recycled in a finally block. Argument order, reply order and
 * transaction codes must match the service exactly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IPosService extends IInterface {
    /**
     * The trailing numbers are the transaction codes. FIRST_CALL_TRANSACTION is 1, so
     * getSerialNumber's offset of 1 gives code 2 and getVersion's offset of 37 gives 38.
     */
    String getSerialNumber() throws RemoteException;                        // 2
    String getModel() throws RemoteException;                               // 3
    int setLedState(int mask) throws RemoteException;                       // 4
    int getBatteryLevel() throws RemoteException;                           // 30
    int getDisplayTimeout(int seconds) throws RemoteException;              // 36
    int getVersion() throws RemoteException;                                // 38

    int getPrinterStatus() throws RemoteException;                          // 16
    int printBitmap(Bitmap bitmap) throws RemoteException;                  // 24

    int queryInt(int key) throws RemoteException;                           // 40
    int sendByteCommand(byte command) throws RemoteException;               // 12
    int exchangeData(byte address, byte command, byte[] data) throws RemoteException; // 11
    int transceive(byte address, byte[] command, byte[] data) throws RemoteException; // 13
    int readStatusByte(byte address) throws RemoteException;                // 14

    abstract class Stub extends Binder implements IPosService {
        /**
         * Sent as the interface token on every call and used by asInterface to find a local
         * implementation; it must equal the service's descriptor.
         */
        private static final String DESCRIPTOR = "com.ciontek.ciontekposservice.ICiontekPosService";

        /**
         * These offsets from FIRST_CALL_TRANSACTION identify each method on the wire and are not
         * contiguous. They must keep matching the service's numbering, or a call reaches a
         * different remote method.
         */
        static final int TRANSACTION_getSerialNumber = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getModel = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setLedState = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getBatteryLevel = (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_getDisplayTimeout = (IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 37);

        static final int TRANSACTION_getPrinterStatus = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_printBitmap = (IBinder.FIRST_CALL_TRANSACTION + 23);

        static final int TRANSACTION_queryInt = (IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_sendByteCommand = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_exchangeData = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_transceive = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_readStatusByte = (IBinder.FIRST_CALL_TRANSACTION + 13);

        /**
         * A null binder yields null. queryLocalInterface returns non-null only when an
         * implementation is attached to this binder locally under DESCRIPTOR, and then calls skip
         * marshalling; otherwise a Proxy forwards each call through transact.
         */
        public static IPosService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IPosService) {
                return (IPosService) iin;
            }
            return new IPosService.Stub.Proxy(obj);
        }

        public static class Proxy implements IPosService {
            /**
             * Binder for the service; every transaction goes through it, and asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder remoteObj) {
                remote = remoteObj;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getSerialNumber() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;

                try {
                    // The token lets the receiving side check that the call is meant for this
                    // interface before it reads any arguments.
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Flags 0 makes this a two-way call that blocks until a reply arrives; a dead
                    // binder surfaces as a RemoteException.
                    remote.transact(TRANSACTION_getSerialNumber, data, reply, 0);
                    // readException must come before the result is read: if the service wrote an
                    // exception, it is rethrown here and no result is read.
                    reply.readException();

                    _result = reply.readString();
                } finally {
                    // Runs on success and on failure, returning both Parcels to the pool; the
                    // result is held in a local so it survives recycling.
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public String getModel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getModel, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int setLedState(int mask) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The mask is sent as a single int, and the int the service replies with is
                    // returned unchanged.
                    data.writeInt(mask);

                    remote.transact(TRANSACTION_setLedState, data, reply, 0);
                    reply.readException();

                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int getPrinterStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    remote.transact(TRANSACTION_getPrinterStatus, data, reply, 0);
                    reply.readException();

                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int printBitmap(Bitmap bitmap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the bitmap, or only 0 for a null bitmap, so the
                    // receiver must read the flag before the Bitmap.
                    ParcelUtil.writeParcelable(data, bitmap, 0);

                    remote.transact(TRANSACTION_printBitmap, data, reply, 0);
                    reply.readException();

                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int getBatteryLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    remote.transact(TRANSACTION_getBatteryLevel, data, reply, 0);
                    reply.readException();

                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int getDisplayTimeout(int time) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Same shape as queryInt: one int goes out and one int comes back.
                    data.writeInt(time);

                    remote.transact(TRANSACTION_getDisplayTimeout, data, reply, 0);
                    reply.readException();

                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int queryInt(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeInt(type);

                    remote.transact(TRANSACTION_queryInt, data, reply, 0);
                    reply.readException();

                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int sendByteCommand(byte command) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Only the single command byte is sent, and only an int is read from the
                    // reply.
                    data.writeByte(command);

                    remote.transact(TRANSACTION_sendByteCommand, data, reply, 0);
                    reply.readException();

                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int exchangeData(byte address, byte command, byte[] data) throws RemoteException {
                Parcel parcelData = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    parcelData.writeInterfaceToken(DESCRIPTOR);

                    parcelData.writeByte(address);
                    parcelData.writeByte(command);
                    // Only data.length is sent, not its bytes, so data serves purely as an output
                    // buffer. A null data throws NullPointerException before any transaction.
                    parcelData.writeInt(data.length);

                    remote.transact(TRANSACTION_exchangeData, parcelData, reply, 0);
                    reply.readException();

                    // The int result is read before the array, and the service must write them in
                    // that order. readByteArray then copies the reply bytes into data in place and
                    // throws a RuntimeException if the returned length differs from data.length.
                    // For example, a 16-byte data array must receive exactly 16 bytes back.
                    _result = reply.readInt();
                    reply.readByteArray(data);
                } finally {
                    reply.recycle();
                    parcelData.recycle();
                }

                return _result;
            }

            @Override
            public int transceive(byte waitRspCnt, byte[] command, byte[] data) throws RemoteException {
                Parcel parcelData = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    parcelData.writeInterfaceToken(DESCRIPTOR);

                    parcelData.writeByte(waitRspCnt);
                    // Unlike exchangeData, this sends the command bytes themselves, with
                    // writeByteArray adding a length prefix. The capacity of data follows them.
                    parcelData.writeByteArray(command);
                    parcelData.writeInt(data.length);

                    remote.transact(TRANSACTION_transceive, parcelData, reply, 0);
                    reply.readException();

                    _result = reply.readInt();
                    // As in exchangeData, data is filled in place and must be exactly as long as
                    // the array the service returns.
                    reply.readByteArray(data);
                } finally {
                    reply.recycle();
                    parcelData.recycle();
                }

                return _result;
            }

            @Override
            public int readStatusByte(byte retryCount) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // One byte goes out, and the reply is read only for its int result.
                    data.writeByte(retryCount);

                    remote.transact(TRANSACTION_readStatusByte, data, reply, 0);
                    reply.readException();

                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getVersion, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }
        }

    }

    /**
     * Declared inside an interface, so it is implicitly public and static and needs no IPosService
     * instance.
     */
    class ParcelUtil {
        public static void writeParcelable(Parcel out, Parcelable value, int flags) {
            ParcelUtil.writeNullableParcelable(out, value, flags);
        }

        // Writes a presence flag, followed by the value when it is not null.
        public static <T extends Parcelable> void writeNullableParcelable(Parcel out, T value, int flags) {
            // The 1 or 0 flag lets the reader tell a null value from a written one; the reader
            // must consume this int before the object's fields.
            if (value != null) {
                out.writeInt(1);
                value.writeToParcel(out, flags);
            } else {
                out.writeInt(0);
            }
        }
    }
}
