package cyber.windows.startup.qjcx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.GardeLin.System32.Device.DeveiceInfo;
import com.velrator.config.QjcxConfig;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: the device id, private fields, started intents and what a screen shows. */
final class Screens {
	static final String DEVICE_ID = "9774d56d682e549c";

	/** Gives this device an id, as every real device has, and reads it the way the program does. */
	static void deviceId() {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, DEVICE_ID);
		QjcxConfig.PhoneDeviceID = DeveiceInfo.getDeviceID(RuntimeEnvironment.getApplication());
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		Class<?> c = o.getClass();
		while (true) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				c = c.getSuperclass();
			}
		}
	}

	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The class and the qjcx_web URL of the next started screen. */
	static String startedWeb() {
		Intent i = started();
		return i.getComponent().getClassName() + " " + i.getStringExtra("qjcx_web");
	}

	static String lastUrl(WebView w) {
		return shadowOf(w).getLastLoadedUrl();
	}

	/** Prints the texts that a screen shows. */
	static void dump(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName());
		dump(a.getWindow().getDecorView());
	}

	private static void dump(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  " + ((TextView) v).getText());
		} else if (v instanceof WebView && lastUrl((WebView) v) != null) {
			System.out.println("  [web] " + lastUrl((WebView) v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				dump(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
