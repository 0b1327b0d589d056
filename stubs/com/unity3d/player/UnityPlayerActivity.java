// Stand-in for the Unity engine's activity (the engine is not rebuilt here): a plain Activity
// that hosts the plug-in's MainActivity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's own activity creates and shows a UnityPlayer view; this stub shows none.
 */
public class UnityPlayerActivity extends Activity {
}
