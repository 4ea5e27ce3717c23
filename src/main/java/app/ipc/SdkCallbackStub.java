/*
 * Receives binder transactions for a callback interface and turns each one into a call on the
 * matching CallbackListener method. The constructor passes a fixed interface descriptor to
 * StubBase. dispatchTransaction, an override from StubBase, decodes the arguments of each known
 * code from the parcel in a fixed order. It then runs ParcelHelper.enforceNoDataAvail, and only
 * after that does it invoke the callback. Codes it does not list are reported back as unhandled.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

/**
 * Abstract, because subclasses supply the CallbackListener methods that dispatchTransaction calls.
 */
public abstract class SdkCallbackStub extends StubBase
    implements CallbackListener
{
    public SdkCallbackStub()
    {
        // Every instance passes this same descriptor string to the StubBase constructor.
        super(UnityPlayerActivity.adjustValue("0D1F004F090E08021E0B5E0C0F0A13080C1640000100174F040A000B5E0C121D041315130D1B1E4F1E1308111D0D1F014F27201416171A3D02051B0D0236171C0604020B2206091E0C110E0A"));
    }

    // Unpacks an incoming transaction and forwards it to the matching callback.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        // Codes 2 to 8 and 10 to 15 are handled, while 1, 9 and any other value fall through to
        // default.
        switch (code)
        {
            case 2:
            {
                // The int is read before the Bundle, so the sender must write them in that order;
                // swapping them would misread the parcel.
                int value = data.readInt();
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                // Runs after all arguments are read and before the callback, so the listener is
                // reached only once ParcelHelper has been given the parcel with nothing left to
                // read for this code.
                ParcelHelper.enforceNoDataAvail(data);
                onConnected(value, bundle);
                break;
            }
            case 3:
            {
                // Same int-then-Bundle layout as code 2, delivered to onDisconnected instead.
                int value = data.readInt();
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onDisconnected(value, bundle);
                break;
            }
            case 4:
            {
                // Code 4 also reads an int followed by a Bundle, here routed to onError.
                int value = data.readInt();
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onError(value, bundle);
                break;
            }
            case 5:
            {
                // Reads a whole list of Bundles in one call, and the raw ArrayList is handed to
                // onBatch as it is.
                ArrayList list = data.createTypedArrayList(Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onBatch(list);
                break;
            }
            case 6:
            {
                // The first Bundle read goes to the first callback parameter.
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                Bundle otherBundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onChanged(bundle, otherBundle);
                break;
            }
            case 7:
            {
                // Codes 7 and 15 each carry a single Bundle and no int.
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onComplete(bundle);
                break;
            }
            case 8:
            {
                // Codes 8 and 10 to 14 share the two-Bundle layout of code 6; only the target
                // callback differs.
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                Bundle otherBundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onPairResult(bundle, otherBundle);
                break;
            }
            case 10:
            {
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                Bundle otherBundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onProgress(bundle, otherBundle);
                break;
            }
            case 11:
            {
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                Bundle otherBundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onRemoved(bundle, otherBundle);
                break;
            }
            case 12:
            {
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                Bundle otherBundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onReplaced(bundle, otherBundle);
                break;
            }
            case 13:
            {
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                Bundle otherBundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onSessionPair(bundle, otherBundle);
                break;
            }
            case 14:
            {
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                Bundle otherBundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onUpdated(bundle, otherBundle);
                break;
            }
            case 15:
            {
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onSingleResult(bundle);
                break;
            }
            default:
                // Returning false reports the code as not handled by this stub.
                return false;
        }
        // Every handled code ends here and reports true, whatever the callback did.
        return true;
    }
}
