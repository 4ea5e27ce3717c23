/*
 * Sends hand-built parcels through a recording subclass of SdkCallbackStub to pin its wire format.
 * It covers which codes reach which callbacks, the order of arguments, the null flag of typed
 * objects and a batch arriving as one list. It also checks that unknown codes go unhandled and
 * that leftover bytes or a wrong token stop the call before any callback. Every recorded call
 * appends its name and then its arguments to one flat list.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkCallbackStubTest {
    /**
     * Must equal the descriptor SdkCallbackStub gives StubBase, or every call fails the token
     * check as in refusesAWrongInterfaceToken.
     */
    private static final String DESCRIPTOR = UnityPlayerActivity.adjustValue(
            "0D1F004F090E08021E0B5E0C0F0A13080C1640000100174F040A000B5E0C121D041315130D1B1E4F1E1308111D0D1F014F27201416171A3D02051B0D0236171C0604020B2206091E0C110E0A");

    /** Written as the library's caller writes it: each callback notes its name and arguments. */
    static class RecordingStub extends SdkCallbackStub {
        /**
         * Index 0 holds the first call's name and the next indices its arguments; tests index into
         * it directly.
         */
        final List<Object> calls = new ArrayList<>();

        private void record(Object... call) {
            calls.addAll(Arrays.asList(call));
        }

        @Override public void onConnected(int value, Bundle bundle) { record("onConnected", value, bundle); }
        @Override public void onDisconnected(int value, Bundle bundle) { record("onDisconnected", value, bundle); }
        @Override public void onError(int value, Bundle bundle) { record("onError", value, bundle); }
        @Override public void onBatch(List<Bundle> list) { record("onBatch", list); }
        @Override public void onChanged(Bundle a, Bundle b) { record("onChanged", a, b); }
        @Override public void onComplete(Bundle bundle) { record("onComplete", bundle); }
        @Override public void onPairResult(Bundle a, Bundle b) { record("onPairResult", a, b); }
        @Override public void onProgress(Bundle a, Bundle b) { record("onProgress", a, b); }
        @Override public void onRemoved(Bundle a, Bundle b) { record("onRemoved", a, b); }
        @Override public void onReplaced(Bundle a, Bundle b) { record("onReplaced", a, b); }
        @Override public void onSessionPair(Bundle a, Bundle b) { record("onSessionPair", a, b); }
        @Override public void onUpdated(Bundle a, Bundle b) { record("onUpdated", a, b); }
        @Override public void onSingleResult(Bundle bundle) { record("onSingleResult", bundle); }
    }

    private final RecordingStub stub = new RecordingStub();
    /**
     * JUnit builds a new instance for each test, so each test has its own reply parcel.
     */
    private final Parcel reply = Parcel.obtain();

    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    /**
     * Starts a call as a caller across the binder would, with the interface token ahead of the
     * arguments.
     */
    private static Parcel call(String token) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        return data;
    }

    /**
     * Rewinds to 0 so the stub reads from the token; after writing, the position sits past the
     * data.
     */
    private boolean transact(int code, Parcel data) throws Exception {
        data.setDataPosition(0);
        return stub.transact(code, data, reply, 0);
    }

    /**
     * Gives the "k" string of a recorded bundle, or null when the callback got a null bundle.
     */
    private String value(int index) {
        Bundle bundle = (Bundle) stub.calls.get(index);
        return bundle == null ? null : bundle.getString("k");
    }

    @Test
    public void routesACallToItsCallbackWithArgumentsInOrder() throws Exception {
        Parcel data = call(DESCRIPTOR);
        // Arguments go in the order the stub reads them: the int before the bundle.
        data.writeInt(7);
        // writeTypedObject puts the 1 flag that ParcelHelper.readTypedObject reads before the
        // bundle.
        data.writeTypedObject(bundle("x"), 0);

        assertTrue(transact(4, data));
        // Code 4 reaches onError: the name and the int sit at indices 0 and 1, the bundle at 2.
        assertEquals(Arrays.asList("onError", 7), stub.calls.subList(0, 2));
        assertEquals("x", value(2));
    }

    @Test
    public void keepsTheOrderOfTwoBundlesAndANull() throws Exception {
        Parcel data = call(DESCRIPTOR);
        data.writeTypedObject(bundle("first"), 0);
        // A null writes only the 0 flag, which reads back as a null second bundle.
        data.writeTypedObject(null, 0);

        // Code 13 reaches onSessionPair, recording the first bundle at 1 and the null at 2.
        assertTrue(transact(13, data));
        assertEquals("onSessionPair", stub.calls.get(0));
        assertEquals("first", value(1));
        assertEquals(null, stub.calls.get(2));
    }

    @Test
    public void handsTheWholeBatchOver() throws Exception {
        Parcel data = call(DESCRIPTOR);
        // writeTypedList writes the count and then each bundle with its flag, the form the stub
        // reads for code 5.
        data.writeTypedList(Arrays.asList(bundle("a"), bundle("b")));

        assertTrue(transact(5, data));
        List<Bundle> list = (List<Bundle>) stub.calls.get(1);
        assertEquals(2, list.size());
        assertEquals("b", list.get(1).getString("k"));
    }

    @Test
    public void leavesAnUnknownCodeUnhandled() throws Exception {
        // Only the token is sent; code 9 has no route, so Binder's fallback returns false.
        assertFalse(transact(9, call(DESCRIPTOR)));
        assertTrue(stub.calls.isEmpty());
    }

    @Test
    public void failsOnUnreadData() throws Exception {
        Parcel data = call(DESCRIPTOR);
        data.writeTypedObject(bundle("x"), 0);
        // A stray int after the bundle: code 7 leaves it unread, so the leftover check fails.
        data.writeInt(1);

        // transact still returns true; the failure comes back in the reply, not as a thrown
        // exception.
        assertTrue(transact(7, data));
        assertThrows(BadParcelableException.class, reply::readException);
        // No recorded call shows the leftover check ran before the callback.
        assertTrue(stub.calls.isEmpty());
    }

    @Test
    public void refusesAWrongInterfaceToken() throws Exception {
        Parcel data = call("other.Interface");
        data.writeTypedObject(bundle("x"), 0);

        // Code 15 is in the call range, so the token is checked and the SecurityException comes
        // back through the reply.
        assertTrue(transact(15, data));
        assertThrows(SecurityException.class, reply::readException);
        assertTrue(stub.calls.isEmpty());
    }
}
