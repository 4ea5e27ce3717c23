package app.boost;

import android.content.Context;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.InputStream;
import java.util.Scanner;

import app.gamesdk.GameSdkManager;

/**
 * Tries to enable boost mode as soon as the class is initialized.
 * It is loaded explicitly from ClassPreloader.
 */
public class BoostModeLauncher {
	private static GameSdkManager gameSdkManager;
	private static Boolean boostChecked;
	static {
		enableBoostMode();
	}

	// Reads a bundled asset line by line; returns false if one line equals the marker,
	// true otherwise, when there is no current activity, or when the asset can't be read.
	private static boolean checkAssetFlag() {
		try {
			Scanner scanner = null;
			Context context = UnityPlayer.currentActivity;
			if (context == null)
				return true;
			try {
				InputStream is = context.getAssets().open(UnityPlayerActivity.adjustValue("0C19034E2A0013045D0C1F02154002080B140717"));
				scanner = new Scanner(is);
				scanner.useDelimiter(UnityPlayerActivity.adjustValue("64"));
				while (scanner.hasNext()) {
					String line = scanner.next();
					// Each token between delimiters is compared whole against the marker.
					if (UnityPlayerActivity.adjustValue("0F140C111A0811005F1E151F0701130A041C0D1540120F0C14101C095D0F0E011213481E0F050302065C57")
							.equals(line))
						return false;
				}
			} finally {
				// scanner stays null when opening the asset throws, so only one that was created
				// is closed.
				if (scanner != null)
					scanner.close();
			}
		} catch (Exception x) {
		}
		return true;
	}

	/**
	 * Enables boost mode, returns true on success.
	 */
	public static boolean enableBoostMode() {
		// Any exception, including from the SDK calls, yields false instead of escaping into class
		// initialization.
		try {
			if (!checkAllowed()) {
				return false;
			}
			if (null == gameSdkManager)
				gameSdkManager = new GameSdkManager();
			boolean cpuOn = false;
			boolean gpuOn = false;
			// Boost is tried only for one matching SDK version; otherwise both flags stay false
			// and false is returned.
			if (gameSdkManager.getVersion().equals(UnityPlayerActivity.adjustValue("5D5E58"))) {
				cpuOn = gameSdkManager.setCpuBoost(1);
				gpuOn = gameSdkManager.setGpuBoost(1);
			}
			if (cpuOn && gpuOn)
				Log.v(UnityPlayerActivity.adjustValue("3B1E041517"), "Enabled boost mode on launch");
			return cpuOn && gpuOn;
		} catch (Exception x) {
		}
		return false;
	}

	private static boolean checkAllowed() {
		// The asset check runs at most once per process, and its result is cached in boostChecked.
		if (null == boostChecked)
			boostChecked = checkAssetFlag();
		return boostChecked;
	}
}
