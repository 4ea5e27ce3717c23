/*
 * Pins GameSdkManager's version gate. From 3.4 it forwards boost levels to the service and reports
 * success. At 3.39 it refuses both requests without calling the service, and with no service
 * registered it gives a fallback version and refuses.
 */
package app.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.samsung.android.gamesdk.DeviceGameSdkService;
import com.samsung.android.gamesdk.IGameSDKService;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class GameSdkManagerTest {
    /**
     * Registers a new test service under the service name and returns it, so a test can read the
     * levels it received.
     */
    private static DeviceGameSdkService register(String version) {
        DeviceGameSdkService service = new DeviceGameSdkService(version);
        ShadowServiceManager.addBinderService(
                UnityPlayerActivity.adjustValue("091100041D050C"), IGameSDKService.class, service);
        return service;
    }

    @Test
    public void passesLevelsToTheServiceFromVersion34() {
        DeviceGameSdkService service = register("3.4");
        GameSdkManager manager = new GameSdkManager();

        assertEquals("3.4", manager.getVersion());
        assertTrue(manager.setCpuBoost(2));
        assertTrue(manager.setGpuBoost(3));
        // Levels arrive unchanged: 2 for the CPU and 3 for the GPU.
        assertEquals(Integer.valueOf(2), service.cpuLevel);
        assertEquals(Integer.valueOf(3), service.gpuLevel);
    }

    @Test
    public void refusesBoostBelowVersion34() {
        // 3.39 sits below 3.4 both as a number and as text, so this case does not show which
        // comparison the manager uses.
        DeviceGameSdkService service = register("3.39");
        GameSdkManager manager = new GameSdkManager();

        assertFalse(manager.setCpuBoost(1));
        assertFalse(manager.setGpuBoost(1));
        // Null means the setters were never called; a call with 0 would leave 0.
        assertNull(service.cpuLevel);
        assertNull(service.gpuLevel);
    }

    @Test
    public void givesTheFallbacksWithoutService() {
        // No register call: the test relies on no service being found under the name.
        GameSdkManager manager = new GameSdkManager();

        // The fallback is a fixed converted string, not null.
        assertEquals(UnityPlayerActivity.adjustValue("5E"), manager.getVersion());
        assertFalse(manager.setCpuBoost(1));
        assertFalse(manager.setGpuBoost(1));
    }
}
