/*
 * Checks the boost launcher's static start-up against the test service at version 3.4. Loading the
 * preloader logs the service's version exactly once and sets no boost level, and enableBoostMode
 * then reports false.
 */
package app.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.samsung.android.gamesdk.DeviceGameSdkService;
import com.samsung.android.gamesdk.IGameSDKService;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;

/** Runs in a JVM of its own: BoostModeLauncher keeps its check and manager in static fields. */
@RunWith(RobolectricTestRunner.class)
public class BoostModeLauncherTest {
    @Test
    public void preloadReachesTheServiceAndAsksNoBoostForAnotherVersion() throws Exception {
        DeviceGameSdkService service = new DeviceGameSdkService("3.4");
        ShadowServiceManager.addBinderService(
                UnityPlayerActivity.adjustValue("091100041D050C"), IGameSDKService.class, service);
        // Only built, not set up, so the activity goes through no lifecycle calls; only the static
        // field gets a value.
        UnityPlayer.currentActivity = Robolectric.buildActivity(UnityPlayerActivity.class).get();

        // Static initialisation runs once per JVM, so a second load here would rerun nothing.
        Class.forName("app.preload.ClassPreloader");

        String tag = UnityPlayerActivity.adjustValue("291100043D252C281300110A041C");
        // One log line under the tag, ending in the version the service reports.
        assertEquals(1, ShadowLog.getLogsForTag(tag).size());
        assertTrue(ShadowLog.getLogsForTag(tag).get(0).msg.endsWith("3.4"));
        // The launcher sets no level at 3.4, even though GameSdkManagerTest shows the manager
        // passing levels at that version.
        assertNull(service.cpuLevel);
        assertNull(service.gpuLevel);
        assertFalse(BoostModeLauncher.enableBoostMode());
    }
}
