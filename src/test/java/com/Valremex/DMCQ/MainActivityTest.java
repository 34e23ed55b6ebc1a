/*
 * Robolectric tests that launch MainActivity and check what it passes on, by reading through
 * ShadowLog what the stubs write to android.util.Log: the Unity stub under "Unity" and the SDK
 * stub under "GyyxSDK". The SDK stub logs only while its debug switch is on, so every GyyxSDK
 * check expects MainActivity to switch it on. Dialogs opened by the SDK stub are answered with
 * press and pick, which act on the latest AlertDialog and then run the main looper, so callbacks
 * finish before the next assertion.
 */
package com.Valremex.DMCQ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;

	private MainActivity launch() {
		// setup() takes the activity through create, start and resume, so launch-time messages are
		// already logged when this returns; the controller is kept for lifecycleReachesSdk.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static String lastLog(String tag) {
		List<String> logs = logs(tag);
		// With nothing logged under the tag, get(-1) throws IndexOutOfBoundsException.
		return logs.get(logs.size() - 1);
	}

	/**
	 * The SDK stub joins a call name and its values with spaces, and a Map prints as {key=value,
	 * ...}, so entries are matched as substrings and map order does not matter.
	 */
	private static void assertLogged(String call, String... entries) {
		String log = lastLog("GyyxSDK");
		assertTrue(log, log.startsWith(call + " {"));
		for (String entry : entries) {
			assertTrue(log, log.contains(entry));
		}
	}

	/** Types the account, if any, into the shown dialog's field and presses the button. */
	private static void press(int button, String account) {
		// getView gives the stub's account field; pass null for dialogs without one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (account != null) {
			((EditText) shadowOf(dialog).getView()).setText(account);
		}
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void pick(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchSendsDeviceInfoAndFingerprintToUnity() {
		// Set before launch because the device ID is read during setup and is expected as the
		// first field.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		MainActivity activity = launch();

		List<String> unity = logs("Unity");
		assertEquals(1, unity.size());
		// Strips "platform.SetLiftFinger(" and the closing bracket, then splits on '#'; index 3 is
		// not checked, and index 4 must equal the fingerprint the SDK stub returns.
		String[] parts = unity.get(0).replaceAll("^platform\\.SetLiftFinger\\((.*)\\)$", "$1").split("#");
		assertEquals(5, parts.length);
		assertEquals("356938035643809", parts[0]);
		assertEquals(Build.MODEL, parts[1]);
		assertEquals(activity.getSystemService(WifiManager.class).getConnectionInfo().getMacAddress(), parts[2]);
		assertEquals(Build.FINGERPRINT, parts[4]);
	}

	@Test
	public void signInSendsTokenOrErrorOrCancel() {
		MainActivity activity = launch();

		activity.OnLogin();
		press(DialogInterface.BUTTON_POSITIVE, "player1");
		assertEquals("platform.login(player1)", lastLog("Unity"));

		activity.OnLogin();
		// An empty account makes the stub call onError, whose text is toasted; no Unity message
		// follows, so the last one is still the earlier login.
		press(DialogInterface.BUTTON_POSITIVE, "");
		assertEquals("An account is needed to sign in", ShadowToast.getTextOfLatestToast());
		assertEquals("platform.login(player1)", lastLog("Unity"));

		activity.OnLogin();
		press(DialogInterface.BUTTON_NEGATIVE, null);
		assertEquals("取消登陆", ShadowToast.getTextOfLatestToast());
		assertEquals("platform.LogInOut(111111111111111111)", lastLog("Unity"));
	}

	@Test
	public void updateLogsPostStartAndEnd() {
		MainActivity activity = launch();

		activity.UpdateLog();
		assertLogged("postUpdatingGameLog", "updateDataId=updateDataId");

		activity.FinshLog("100");
		assertLogged("postUpdatedGameLog", "updateDataId=updateDataId", "updateProgress=updateProgress", "updateIsSuccess=true");
	}

	@Test
	public void loginLogPostsEachField() {
		// The six '#'-separated fields map in order to roleId, roleName, roleLevel, serverId,
		// serverName and userId.
		launch().LoginLog("r1#Hero#10#s1#Server One#u1");
		assertLogged("postEnterGameLog", "roleId=r1", "roleName=Hero", "roleLevel=10", "serverId=s1", "serverName=Server One", "userId=u1");
	}

	@Test
	public void levelUpLogKeepsKeysOfEarlierLogs() {
		MainActivity activity = launch();
		activity.LoginLog("r1#Hero#10#s1#Server One#u1");

		activity.PlayerLvLog("Hero#11#s2");
		// roleId=r1 comes only from LoginLog, so the map is expected to persist between calls,
		// with later values replacing earlier ones: level 10 becomes 11 and server s1 becomes s2.
		assertLogged("postUserLevelUpGameLog", "roleName=Hero", "roleLevel=11", "serverId=s2", "roleId=r1");
	}

	@Test
	public void accountManagementLogsOutUpgradesOrCloses() {
		MainActivity activity = launch();

		activity.AccountMan();
		// Item 0 runs the stub's "logout" extend listener and item 1 its "postive" one; Close
		// reaches onCancel.
		pick(0);
		assertEquals("platform.LogInOut(55555555555555555555)", lastLog("Unity"));

		activity.AccountMan();
		pick(1);
		assertEquals("转正回调:用户转正成功", ShadowToast.getTextOfLatestToast());

		activity.AccountMan();
		press(DialogInterface.BUTTON_NEGATIVE, null);
		assertEquals("platform.LogInOut(2222222)", lastLog("Unity"));
	}

	@Test
	public void rechargeHandsOrderToSdkAndReportsUnpaid() {
		MainActivity activity = launch();

		activity.Recharge("o1#g1#6.0#2#u1#x#s1#d#r1#Hero#10");
		// The first six fields go to recharge as arguments (price parsed to 6.0, count to 2) and
		// the rest into the extend map; the stub always answers onCancel, sent as
		// RechargeResult(1).
		assertLogged("recharge o1 g1 6.0 2 u1 x", "gameRoleID=r1", "gameRoleName=Hero", "gameRoleGrade=10", "userId=u1", "serverFlag=s1", "description=d");
		assertEquals("platform.RechargeResult(1)", lastLog("Unity"));

		int calls = logs("GyyxSDK").size();
		assertThrows(NumberFormatException.class, () -> activity.Recharge("o1#g1#six#2#u1#x#s1#d#r1#Hero#10"));
		// An unparsable price throws before any SDK call, so the GyyxSDK log count stays the same.
		assertEquals(calls, logs("GyyxSDK").size());
	}

	@Test
	public void hasMethodPrintsUserCenterFlagAndScreenType() {
		MainActivity activity = launch();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			activity.HasMethod();
		} finally {
			// Restored in finally so a failing call does not leave System.out redirected.
			System.setOut(out);
		}
		assertEquals("true" + System.lineSeparator() + "0" + System.lineSeparator(), printed.toString());
	}

	@Test
	public void backKeyAsksToQuitAndCancelKeepsPlaying() {
		MainActivity activity = launch();

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		press(DialogInterface.BUTTON_NEGATIVE, null);
		assertFalse(activity.isFinishing());
		// Cancel on the stub's quit dialog calls onCancel, so the activity keeps running and no
		// QuitGame message is sent.
		assertFalse(logs("Unity").contains("platform.QuitGame()"));
	}

	@Test
	public void lifecycleReachesSdk() {
		MainActivity activity = launch();
		Intent request = new Intent("pick");
		activity.startActivityForResult(request, 7);
		// Delivers result code 1 for request 7 to onActivityResult.
		shadowOf(activity).receiveResult(request, 1, null);
		controller.newIntent(new Intent("again")).pause().stop().restart().pause().stop().destroy();

		// The first word of each SDK entry is the call name; "destory" is spelt as the stub's
		// method.
		List<String> calls = logs("GyyxSDK").stream().map(log -> log.split(" ")[0]).collect(Collectors.toList());
		for (String call : new String[] { "activityResult", "newIntent", "pause", "stop", "restart", "destory" }) {
			assertTrue(calls.toString(), calls.contains(call));
		}
	}
}
