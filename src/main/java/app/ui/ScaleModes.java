/*
 * Maps a gravity to one of three scale modes, matching whole values only, so LEFT combined with
 * TOP gives 0.
 */
package app.ui;

import android.view.Gravity;

final class ScaleModes {
	/**
	 * 0 centres the drawable and only shrinks it, 1 fits it inside the view, 2 makes it cover the
	 * view.
	 */
	static int scaleMode(int gravity) {
		switch (gravity) {
			case Gravity.FILL:
				return 1;
			case Gravity.LEFT:
				return 2;
			default:
				return 0;
		}
	}
}
