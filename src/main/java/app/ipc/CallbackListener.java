/*
 * Declares the thirteen callbacks an incoming binder call can land on. Each callback takes the
 * arguments in the order they are read from the parcel, and its bundles may be null, as the
 * onSessionPair test shows.
 */
package app.ipc;

import android.os.Bundle;

import java.util.List;

/**
 * The callbacks that SdkCallbackStub routes its transactions to.
 */
public interface CallbackListener
{
    void onConnected(int value, Bundle bundle);

    void onDisconnected(int value, Bundle bundle);

    void onError(int value, Bundle bundle);

    /**
     * Receives the whole list read from one call, as the batch test shows for two bundles.
     */
    void onBatch(List<Bundle> list);

    void onChanged(Bundle bundle, Bundle otherBundle);

    void onComplete(Bundle bundle);

    void onPairResult(Bundle bundle, Bundle otherBundle);

    void onProgress(Bundle bundle, Bundle otherBundle);

    void onRemoved(Bundle bundle, Bundle otherBundle);

    void onReplaced(Bundle bundle, Bundle otherBundle);

    void onSessionPair(Bundle bundle, Bundle otherBundle);

    void onUpdated(Bundle bundle, Bundle otherBundle);

    void onSingleResult(Bundle bundle);
}
