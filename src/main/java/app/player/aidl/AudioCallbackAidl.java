/*
 * Defines a Binder interface that delivers playback events and a liveness query across processes.
 * A receiver subclasses AudioCallbackStub, whose onTransact checks the interface token, reads any
 * arguments for each transaction code and calls the matching method. A sender calls the same
 * methods on an AudioCallbackProxy, which writes the token and arguments into a Parcel and makes a
 * blocking transact with that code. asInterface chooses between them: the local object when the
 * binder lives in this process, otherwise a proxy. Stub and proxy must agree on every code and on
 * the order of every value written.
 */
package app.player.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AudioCallbackAidl extends IInterface {
    /**
     * The only method that returns data, which is read from the reply after the exception header.
     */
    boolean isAlive() throws RemoteException;
    public void onStart() throws RemoteException;
    public void onStop() throws RemoteException;
    public void onBufferUpdate(int totalBuffer, int secondBuffer) throws RemoteException;
    public void onPlayingChanged(boolean isPlaying) throws RemoteException;
    public void onProgress(long position) throws RemoteException;
    public void onSpeedChanged(float speed) throws RemoteException;
    void onError(String error) throws RemoteException;

    // Inner class Stub
    abstract class AudioCallbackStub extends Binder implements AudioCallbackAidl {
        /**
         * Attaching registers this object under the descriptor, so queryLocalInterface in
         * asInterface can return it directly within the same process.
         */
        public AudioCallbackStub() {this.attachInterface(this, "com.obdera.briderix.IAudioCallback");}

        /**
         * Reads each call in the order and with the code the proxy writes it.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes do not follow declaration order: onStart 1, onStop 2, onBufferUpdate 3,
            // onPlayingChanged 4, onError 5, isAlive 6, onSpeedChanged 7, onProgress 8.
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the Parcel's leading token is
                    // not this descriptor.
                    data.enforceInterface("com.obdera.briderix.IAudioCallback");
                    onStart();
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.obdera.briderix.IAudioCallback");
                    onStop();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.obdera.briderix.IAudioCallback");
                    // Java evaluates arguments left to right, so the first int read becomes
                    // totalBuffer, matching the proxy's write order.
                    onBufferUpdate(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.obdera.briderix.IAudioCallback");
                    // Booleans travel as ints; any nonzero value counts as true.
                    onPlayingChanged(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.obdera.briderix.IAudioCallback");
                    // readString yields null when the sender wrote null.
                    onError(data.readString());
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.obdera.briderix.IAudioCallback");
                    boolean alive = isAlive();
                    reply.writeNoException();
                    // The result must follow writeNoException because the proxy reads the
                    // exception header first.
                    reply.writeInt(alive ? 1 : 0);
                    return true;
                case 7:
                    data.enforceInterface("com.obdera.briderix.IAudioCallback");
                    onSpeedChanged(data.readFloat());
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.obdera.briderix.IAudioCallback");
                    onProgress(data.readLong());
                    reply.writeNoException();
                    return true;
                // Answers getInterfaceDescriptor requests with the descriptor string.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.obdera.briderix.IAudioCallback");
                    return true;
                default:
                    // Other codes go to Binder, which handles its system transactions and returns
                    // false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static AudioCallbackAidl asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy around nothing.
            if (binder == null) return null;
            IInterface iin = binder.queryLocalInterface("com.obdera.briderix.IAudioCallback");
            if (iin != null && iin instanceof AudioCallbackAidl) {
                return (AudioCallbackAidl) iin;
            }
            // Each call builds a new proxy for a remote binder, so two proxies for one remote
            // callback are distinct objects and must be compared through asBinder.
            return new AudioCallbackProxy(binder);
        }
        public static class AudioCallbackProxy implements AudioCallbackAidl {
            /**
             * The remote binder that receives every transaction; asBinder returns it.
             */
            public IBinder remote;

            public AudioCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
            @Override
            public boolean isAlive() throws RemoteException {
                // Parcels come from a pool and are recycled in finally, so they go back to it even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.obdera.briderix.IAudioCallback");
                    // Flags 0 make a two-way call: the caller blocks until the receiver's method
                    // returns.
                    remote.transact(6, data, reply, 0);
                    // readException rethrows an exception the receiver wrote in place of
                    // writeNoException, before the int is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public void onStart() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.obdera.briderix.IAudioCallback");
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.obdera.briderix.IAudioCallback");
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onBufferUpdate(int totalBuffer, int secondBuffer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.obdera.briderix.IAudioCallback");
                    // Written in the order the stub reads them: totalBuffer first, then
                    // secondBuffer.
                    data.writeInt(totalBuffer);
                    data.writeInt(secondBuffer);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayingChanged(boolean isPlaying) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.obdera.briderix.IAudioCallback");
                    // true is sent as 1 and false as 0.
                    data.writeInt(isPlaying ? 1 : 0);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProgress(long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.obdera.briderix.IAudioCallback");
                    data.writeLong(position);
                    // onProgress uses code 8 and onSpeedChanged uses 7, out of declaration order,
                    // and both sides must keep that pairing.
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSpeedChanged(float speed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.obdera.briderix.IAudioCallback");
                    data.writeFloat(speed);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(String error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.obdera.briderix.IAudioCallback");
                    // A null error string is written as null and arrives as null.
                    data.writeString(error);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
