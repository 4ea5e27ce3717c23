package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Shows a drawable resource scaled proportionally and centered over a background color.
 */
public final class ScaledImageView extends View {
	final int drawableId;
	final int gravity;
	Bitmap drawableBitmap;
	Bitmap scaledBitmap;
	int backgroundColor = Color.BLACK;

	/**
	 * @param ctx
	 * @param gravity    selects the scale mode; Gravity.LEFT also picks the filled axis
	 */
	public ScaledImageView(Context ctx, int gravity) {
		super(ctx);
		this.gravity = gravity;
		this.drawableId = getResources()
				.getIdentifier(UnityPlayerActivity.adjustValue("1B1E0415173E1411131A190E3E1D110B040106"), "drawable",
						getContext().getPackageName());
		if (0 != drawableId)
			forceLayout(); // ensure the view will be laid out
		int color = getResources()
				.getIdentifier(UnityPlayerActivity.adjustValue("1D040C15070234151E0F0305320D1302001C2C110E0A091308101C0A33020D0113"), "color",
						getContext().getPackageName());
		if (0 != color)
			backgroundColor = getResources().getColor(color);
		setBackgroundColor(backgroundColor);
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Both bitmaps are released on detach; onLayout decodes them again if the view is laid out
		// later.
		if (null != drawableBitmap) {
			drawableBitmap.recycle();
			drawableBitmap = null;
		}
		if (null != scaledBitmap) {
			scaledBitmap.recycle();
			scaledBitmap = null;
		}
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (0 == drawableId)
			return;
		if (null == drawableBitmap) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// keep the original pixel size, scaling is done below
			opts.inScaled = false;
			drawableBitmap = BitmapFactory.decodeResource(getResources(), drawableId, opts);
		}
		int b_w = drawableBitmap.getWidth();
		int b_h = drawableBitmap.getHeight();
		int v_w = getWidth();
		int v_h = getHeight();
		if (0 == v_w || 0 == v_h)
			return; // nothing to lay out yet
		float scale_ratio = (float) b_w / b_h; // drawable ratio
		// True when the view is no wider in proportion than the drawable; a 1080x1920 view and a
		// 1000x1000 drawable give 0.56 <= 1.0.
		boolean horizontal = (float) v_w / v_h <= scale_ratio; // view ratio
		switch (ScaleModes.scaleMode(gravity)) {
			case 0:
				// shrink the drawable only where the view is smaller than it
				if (v_w < b_w) {
					b_w = v_w;
					b_h = (int) (b_w / scale_ratio);
				}
				// This runs after the width step, so a drawable too large on both axes ends up
				// within both view bounds.
				if (v_h < b_h) {
					b_h = v_h;
					b_w = (int) (b_h * scale_ratio);
				}
				break;
			case 1:
			case 2:
				// Without Gravity.LEFT the chosen axis makes the drawable fit inside the view, and
				// Gravity.LEFT flips it so the drawable covers the view. With the sizes above,
				// fitting gives 1080x1080 and covering gives 1920x1920.
				if (horizontal ^ (gravity == Gravity.LEFT)) {
					// fill the view width
					b_w = v_w;
					b_h = (int) (b_w / scale_ratio);
				} else {
					// fill the view height
					b_h = v_h;
					b_w = (int) (b_h * scale_ratio);
				}
				break;
		}
		if (null != scaledBitmap) {
			// When the target size is unchanged, the existing scaled bitmap and background are
			// kept.
			if (scaledBitmap.getWidth() == b_w && scaledBitmap.getHeight() == b_h)
				return;
			// createScaledBitmap may return its source bitmap when sizes match, so the shared
			// decoded bitmap is not recycled.
			if (scaledBitmap != drawableBitmap) {
				scaledBitmap.recycle();
				scaledBitmap = null;
			}
		}
		scaledBitmap = Bitmap.createScaledBitmap(drawableBitmap, b_w, b_h, true);
		// Matching the display density keeps BitmapDrawable from rescaling the already sized
		// bitmap.
		scaledBitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
		ColorDrawable cd = new ColorDrawable(backgroundColor);
		BitmapDrawable bd = new BitmapDrawable(getResources(), scaledBitmap);
		bd.setGravity(Gravity.CENTER);
		setBackground(new LayerDrawable(new Drawable[]{cd, bd}));
	}
}
