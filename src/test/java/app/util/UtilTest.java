/*
 * Covers the utility classes: null-aware equality and order-sensitive hashing, and the toString
 * helper's format. It also covers the precondition checks and failOnMainThread, which throws only
 * when DebugFlags is on.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.tasks.Tasks;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void objectsCompareHashAndDescribe() {
        assertTrue(Objects.equal(null, null));
        // new String gives a distinct object, so this checks equals rather than identity.
        assertTrue(Objects.equal("a", new String("a")));
        assertFalse(Objects.equal(null, "a"));
        assertEquals(Objects.hashOf("a", 1), Objects.hashOf("a", 1));
        // Order matters: ("a", 1) and (1, "a") hash differently.
        assertNotEquals(Objects.hashOf("a", 1), Objects.hashOf(1, "a"));

        String eq = UnityPlayerActivity.adjustValue("53");
        String sep = UnityPlayerActivity.adjustValue("4250");
        // With no fields the helper prints the simple class name and empty braces.
        assertEquals("UtilTest{}", Objects.toStringHelper(this).toString());
        // Fields appear in the order added as name, separator and value; a null value prints as
        // null, and the pair separator appears only between fields.
        assertEquals("UtilTest{a" + eq + "1" + sep + "b" + eq + "null}",
                Objects.toStringHelper(this).add("a", 1).add("b", null).toString());
    }

    @Test
    public void requireNonNullAndCheckStateThrowOnlyOnFailure() {
        Object value = new Object();
        assertSame(value, Preconditions.requireNonNull(value));
        assertThrows(NullPointerException.class, () -> Preconditions.requireNonNull(null));
        NullPointerException withMessage = assertThrows(NullPointerException.class,
                () -> Preconditions.requireNonNullWith(null, "why"));
        assertEquals("why", withMessage.getMessage());

        // A true condition returns quietly; a false one throws with the given text as the
        // exception's message.
        Preconditions.checkState(true, "fine");
        assertEquals("bad", assertThrows(IllegalStateException.class,
                () -> Preconditions.checkState(false, "bad")).getMessage());
    }

    @Test
    public void failOnMainThreadThrowsOnlyInDebug() throws Exception {
        // Returns because debug is off by default, even though this test runs on the main thread.
        Preconditions.failOnMainThread();

        // Makes DebugFlags.isDebugEnabled true for the rest of this test.
        ShadowLog.setLoggable("DebugFlags", Log.DEBUG);
        assertThrows(IllegalStateException.class, Preconditions::failOnMainThread);
        // Tasks.await makes the same check, so even a task that is already complete throws here.
        assertThrows(IllegalStateException.class, () -> Tasks.await(Tasks.forResult(1)));
    }
}
