/*
 * A base for binder objects that answer incoming calls. It registers itself as the local interface
 * under its descriptor and checks the interface token on ordinary call codes. It then hands the
 * call to the subclass, falling back to Binder for any code the subclass declines.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A local binder attached under its descriptor. Calls are checked against the descriptor before
 * they reach dispatchTransaction.
 */
public abstract class StubBase extends Binder
    implements IInterface
{
    private final String descriptor;

    protected StubBase(String descriptor)
    {
        this.descriptor = descriptor;
        // Makes queryLocalInterface with the same descriptor return this object.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        // Only user call codes carry an interface token; system codes above this range go on
        // without the check.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
        {
            // A token for another interface fails here; the token test sees a SecurityException in
            // the reply and no callback run.
            data.enforceInterface(descriptor);
        }
        if (dispatchTransaction(code, data, reply, flags))
        {
            return true;
        }
        // Binder's own handling covers system codes and returns false for any other code, as the
        // unknown-code test expects for 9.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Returns false for a code it doesn't handle.
     */
    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
