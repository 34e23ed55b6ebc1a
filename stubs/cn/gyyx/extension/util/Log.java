// Stand-in for the Gyyx platform SDK's debug log switch, which no registry serves: while it is
// on, the stand-in SDK writes each call it gets to android.util.Log under the tag "GyyxSDK".
package cn.gyyx.extension.util;

public class Log {

	private static boolean debugLog;

	public static void setDebugLog(boolean flag) {
		debugLog = flag;
	}

	public static void d(String text) {
		if (debugLog) {
			android.util.Log.d("GyyxSDK", text);
		}
	}
}
