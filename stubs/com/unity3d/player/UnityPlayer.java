// Stand-in for the Unity engine, which is not rebuilt here: a message to the game's scripts is
// written to android.util.Log under the tag "Unity" as gameObject.method(message).
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	/**
	 * Only logs, unlike Unity, which calls the method on the named GameObject.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
