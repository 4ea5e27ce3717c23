/*
 * Drives the plugin path once and prints each outcome for reading by eye, since nothing is
 * asserted. It registers the test game service and starts an activity, then loads the preloader,
 * which reaches the boost launcher. After that it lays out a splash view at 1080 by 1920 and
 * exercises tasks and the two text tables.
 */
package app;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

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

import app.boost.BoostModeLauncher;
import app.messages.MessageTable;
import app.tasks.Tasks;
import app.text.ErrorCodeTable;
import app.ui.ScaledImageView;

/**
 * The start: does the engine's part on a Robolectric device and prints what the code gives back.
 * Run it with: mvn -q test -Dtest=HostExample [-Dservice.version=3.4]
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // Sends Log output to stdout so the launcher's log lines appear among the prints.
        ShadowLog.stream = System.out;
        // Defaults to 3.4, the lowest version at which GameSdkManagerTest sees levels passed on;
        // passing 3.39 makes the manager refuse both boosts.
        DeviceGameSdkService service =
                new DeviceGameSdkService(System.getProperty("service.version", "3.4"));
        // Register before the preloader runs; with no service the manager gives its fallbacks, as
        // GameSdkManagerTest shows.
        ShadowServiceManager.addBinderService(
                UnityPlayerActivity.adjustValue("091100041D050C"), IGameSDKService.class, service);

        UnityPlayerActivity activity =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Set by hand because nothing else sets it here; the static field is otherwise null.
        UnityPlayer.currentActivity = activity;

        // Loading by name runs the class's static setup once per JVM, which is what reaches the
        // launcher and the service.
        Class.forName("app.preload.ClassPreloader");
        System.out.println("enableBoostMode: " + BoostModeLauncher.enableBoostMode());
        // With 3.4, BoostModeLauncherTest expects both levels still null and enableBoostMode
        // false, so this prints null twice.
        System.out.println("levels asked: cpu " + service.cpuLevel + ", gpu " + service.gpuLevel);

        ScaledImageView splash = new ScaledImageView(activity, Gravity.CENTER);
        activity.setContentView(splash);
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs fix the root at 1080 by 1920 whatever Robolectric's screen size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Layout after measure sets the frames; getWidth and getHeight stay 0 until it runs.
        root.layout(0, 0, 1080, 1920);
        System.out.println("splash " + splash.getWidth() + "x" + splash.getHeight()
                + ", background: " + describe(splash));

        // This runs on the main thread and passes only while DebugFlags is off; UtilTest shows
        // await throwing IllegalStateException when it is on.
        System.out.println("Tasks.await: " + Tasks.await(Tasks.forResult("done")));
        System.out.println("ErrorCodeTable.getMessage(-1): " + ErrorCodeTable.getMessage(-1));
        System.out.println("MessageTable.lookup(0): " + MessageTable.lookup(0));
    }

    /**
     * A colour background prints as eight hex digits, alpha first, so black gives color #FF000000;
     * any other background prints its toString, or null.
     */
    private static String describe(View view) {
        if (view.getBackground() instanceof ColorDrawable) {
            return String.format("color #%08X",
                    ((ColorDrawable) view.getBackground()).getColor());
        }
        return String.valueOf(view.getBackground());
    }
}
