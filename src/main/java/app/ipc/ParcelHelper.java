/*
 * Helpers that keep the reading of an incoming parcel in step with what its sender wrote.
 */
package app.ipc;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

final class ParcelHelper
{
    /**
     * Reads what Parcel.writeTypedObject wrote: 0 for null, else 1 and the object.
     */
    static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator)
    {
        // The flag is always consumed; for a null object nothing else is read.
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    static void enforceNoDataAvail(Parcel parcel)
    {
        // Any bytes left mean the sender wrote more than the call reads; the leftover-data test
        // shows this check runs before the callback.
        int unread = parcel.dataAvail();
        if (unread > 0)
        {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
