// The example start: does the part of the game's Unity scripts, which this machine lacks. It
// launches MainActivity under Robolectric, prints android.util.Log, and reads one command a line
// from standard input (see README.md). Not named like a test, so `mvn test` leaves it out.
package com.Valremex.DMCQ;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	/**
	 * Runs as one JUnit test so Robolectric's runner supplies Android; it returns only when
	 * standard input ends.
	 */
	@Test
	public void run() throws Exception {
		// Copies every android.util.Log call to standard output, so the Unity and GyyxSDK messages
		// show as each command runs.
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// Kept to spot new toasts by identity, so each toast prints once.
		Toast toast = ShadowToast.getLatestToast();
		for (String line; (line = in.readLine()) != null;) {
			// The limit of 2 keeps spaces in the argument, as in "LoginLog r1#Hero#10#s1#Server
			// One#u1".
			String[] words = line.trim().split(" ", 2);
			String text = words.length > 1 ? words[1] : null;
			Dialog dialog = ShadowDialog.getLatestDialog();
			// While a dialog shows, a line goes only to it: "ok [text]", "cancel" or an item's
			// label; other lines, "back" included, do nothing.
			if (dialog instanceof AlertDialog && dialog.isShowing()) {
				AlertDialog alert = (AlertDialog) dialog;
				ShadowAlertDialog shadow = shadowOf(alert);
				if (words[0].equals("ok")) {
					View field = shadow.getView();
					if (field instanceof EditText && text != null) {
						((EditText) field).setText(text);
					}
					alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				} else if (words[0].equals("cancel")) {
					alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
				} else if (shadow.getItems() != null) {
					CharSequence[] items = shadow.getItems();
					for (int i = 0; i < items.length; i++) {
						// The whole trimmed line must match the label.
						if (items[i].toString().equals(line.trim())) {
							shadow.clickOnItem(i);
						}
					}
				}
			} else if (words[0].equals("back")) {
				activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			} else {
				try {
					if (text == null) {
						// getMethod finds only public methods; a missing name throws
						// NoSuchMethodException, and an exception from the method arrives wrapped,
						// so its cause is printed.
						MainActivity.class.getMethod(words[0]).invoke(activity);
					} else {
						MainActivity.class.getMethod(words[0], String.class).invoke(activity, text);
					}
				} catch (ReflectiveOperationException e) {
					System.out.println("failed: " + line + ": " + (e.getCause() != null ? e.getCause() : e));
				}
			}
			// Runs posted work before the toast check.
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowToast.getLatestToast() != toast) {
				toast = ShadowToast.getLatestToast();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
	}
}
