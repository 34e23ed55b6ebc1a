// Stand-in for the Gyyx platform SDK (sign-in, user centre, recharge, game logs), a sign-in and
// billing service that no registry serves and that is not rebuilt here. Sign-in takes the typed
// account as its token, since no server issues tokens; recharge always answers unpaid (onCancel).
// While cn.gyyx.extension.util.Log's debug log is on, each call is logged under the tag "GyyxSDK".
package cn.gyyx.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import cn.gyyx.extension.common.GyyxListener;
import cn.gyyx.extension.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GyyxSDKUnify {

	private static final GyyxSDKUnify instance = new GyyxSDKUnify();

	private static final List<String> supportedMethods = Arrays.asList("recharge", "usercenter", "logout", "exit");

	private final Map<String, GyyxListener> extendListeners = new HashMap<String, GyyxListener>();

	public static GyyxSDKUnify getInstance() {
		return instance;
	}

	private static void log(String call, Object... values) {
		StringBuilder text = new StringBuilder(call);
		for (Object value : values) {
			text.append(' ').append(value);
		}
		Log.d(text.toString());
	}

	public void init(Activity activity, GyyxListener listener) {
		log("init");
	}

	public void getGyyxLifeFingerprint(GyyxListener listener) {
		log("getGyyxLifeFingerprint");
		Bundle bundle = new Bundle();
		bundle.putString("finger_print", Build.FINGERPRINT);
		listener.onComplete(bundle);
	}

	public void setExtendListener(String name, GyyxListener listener) {
		log("setExtendListener", name);
		extendListeners.put(name, listener);
	}

	public void login(Activity activity, final GyyxListener listener) {
		log("login");
		final EditText account = new EditText(activity);
		account.setHint("Account");
		new AlertDialog.Builder(activity).setTitle("Sign in").setView(account)
				.setPositiveButton("OK", (dialog, which) -> {
					Bundle bundle = new Bundle();
					if (account.getText().length() == 0) {
						bundle.putString("err_message", "An account is needed to sign in");
						listener.onError(bundle);
					} else {
						bundle.putString("token", account.getText().toString());
						listener.onComplete(bundle);
					}
				})
				.setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
				.show();
	}

	public void showUserCenter(Activity activity, final GyyxListener listener) {
		log("showUserCenter");
		new AlertDialog.Builder(activity).setTitle("User centre")
				.setItems(new String[] { "注销", "转正" },
						(dialog, which) -> extendListeners.get(which == 0 ? "logout" : "postive").onComplete(new Bundle()))
				.setNegativeButton("Close", (dialog, which) -> listener.onCancel())
				.show();
	}

	public void exit(Activity activity, final GyyxListener listener) {
		log("exit");
		new AlertDialog.Builder(activity).setMessage("Quit the game?")
				.setPositiveButton("OK", (dialog, which) -> listener.onComplete(new Bundle()))
				.setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
				.show();
	}

	public void recharge(Activity activity, String orderId, String goodsId, double price, int count, String userId,
			String extra, Map<String, String> extend, GyyxListener listener) {
		log("recharge", orderId, goodsId, price, count, userId, extra, extend);
		listener.onCancel();
	}

	public boolean[] hasMethods(String[] names) {
		log("hasMethods", Arrays.toString(names));
		boolean[] flags = new boolean[names.length];
		for (int i = 0; i < names.length; i++) {
			flags[i] = supportedMethods.contains(names[i]);
		}
		return flags;
	}

	public void postEnterGameLog(Map<String, String> extend, Activity activity) {
		log("postEnterGameLog", extend);
	}

	public void postUpdatingGameLog(Map<String, String> extend, Activity activity) {
		log("postUpdatingGameLog", extend);
	}

	public void postUpdatedGameLog(Map<String, String> extend, Activity activity) {
		log("postUpdatedGameLog", extend);
	}

	public void postUserLevelUpGameLog(Map<String, String> extend, Activity activity) {
		log("postUserLevelUpGameLog", extend);
	}

	public void start(Activity activity) {
		log("start");
	}

	public void resume(Activity activity) {
		log("resume");
	}

	public void pause() {
		log("pause");
	}

	public void stop() {
		log("stop");
	}

	public void restart(Activity activity) {
		log("restart");
	}

	public void destory() {
		log("destory");
	}

	public void newIntent(Intent intent) {
		log("newIntent", intent);
	}

	public void activityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("activityResult", requestCode, resultCode, data);
	}
}
