// Stand-in for the engine's activity (com.unity3d.player), which the engine itself ships. The
// engine's build turns the hidden strings of this project's code into text; this stand-in keeps
// them hidden and hands each one back unchanged.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
    public static String adjustValue(String value) {
        return value;
    }
}
