// Replacement for the binder interface of the device's game service, which the device's system
// image holds: only the members that this project calls.
package com.samsung.android.gamesdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IGameSDKService extends IInterface {
    String getVersion() throws RemoteException;

    boolean setCpuBoostMode(int level) throws RemoteException;

    boolean setGpuBoostMode(int level) throws RemoteException;

    abstract class Stub extends Binder implements IGameSDKService {
        static final String DESCRIPTOR = IGameSDKService.class.getCanonicalName();

        /** The service attached to the binder under this interface's name, or null. */
        public static IGameSDKService asInterface(IBinder binder) {
            // Unlike an AIDL-generated Stub, this gives null rather than a proxy for a binder with
            // no local interface.
            return binder == null ? null : (IGameSDKService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
