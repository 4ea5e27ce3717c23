// Stand-in for the engine's player class (com.unity3d.player), which the engine itself ships:
// only the field that this project's code reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /** The activity that the engine runs in; the engine sets it when the activity starts. */
    public static Activity currentActivity;
}
