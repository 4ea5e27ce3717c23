/*
 * Checks that a ScaledImageView with no drawable, set as an activity's content, is laid out with a
 * non-zero size and keeps an opaque black colour background.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScaledImageViewTest {
    @Test
    public void keepsItsBackgroundWhenLaidOutWithoutDrawable() {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Gravity.LEFT selects scale mode 2 in ScaleModes.
        ScaledImageView view = new ScaledImageView(activity, Gravity.LEFT);
        activity.setContentView(view);
        // Idling the main looper runs the pending layout pass that gives the view its size.
        ShadowLooper.idleMainLooper();

        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view.getBackground() instanceof ColorDrawable);
        assertEquals(Color.BLACK, ((ColorDrawable) view.getBackground()).getColor());
    }
}
