/*
 * Loads BoostModeLauncher by name while this class initializes, so its static block runs then; a
 * missing class or linkage failure is logged instead of thrown.
 */
package app.preload;

import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import app.boost.BoostModeLauncher;

/**
 * Loads {@link BoostModeLauncher} when this class is initialized.
 */
public class ClassPreloader {
	public static final int defaultMode = 0;
	static {
		loadClass(BoostModeLauncher.class.getName());
	}
	private static void loadClass(String name) {
		String message = UnityPlayerActivity.adjustValue("2811040D0B0547111D4E1C02000A410409131D03");
		try {
			// The one-argument forName also initializes the class.
			Class.forName(name);
		} catch (ClassNotFoundException | LinkageError x) {
			Log.e("Unity", message, x);
		}
	}
}
