package com.Valremex.DMCQ;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;

	private MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void launchSendsDeviceInfoAndFingerprintToUnity() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		MainActivity activity = launch();

		List<String> unity = logs("Unity");
		assertEquals(1, unity.size());
		String[] parts = unity.get(0).replaceAll("^platform\\.SetLiftFinger\\((.*)\\)$", "$1").split("#");
		assertEquals(5, parts.length);
		assertEquals("356938035643809", parts[0]);
		assertEquals(Build.MODEL, parts[1]);
		assertEquals(activity.getSystemService(WifiManager.class).getConnectionInfo().getMacAddress(), parts[2]);
		assertEquals(Build.FINGERPRINT, parts[4]);
	}
}
