/*
 * Runs the example app in Robolectric, which plays Android's part, against the ad server stand-in
 * in stubs/, and prints what the screen then holds. Run: mvn test -Dtest=ExampleRun
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import java.net.InetAddress;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.AdServer;

@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	/**
	 * True only when the dialog exists and its view with this id has a bitmap background; a null
	 * dialog or a missing view gives false rather than an exception.
	 */
	private static boolean showsImage(Dialog dialog, int id) {
		View view = dialog == null ? null : dialog.findViewById(id);
		return view != null && view.getBackground() instanceof BitmapDrawable;
	}

	@Test
	public void run() throws Exception {
		// Port 0 lets the system pick a free port, read back through port(); files come from
		// stubs/data, relative to the working directory.
		AdServer server = new AdServer(0, Paths.get("stubs", "data"));
		// The library's URLs keep their own hosts, so this JVM-wide HTTP proxy is what sends every
		// plain-http request to AdServer.
		System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// setup() runs onCreate, which builds the banner and starts both ad loads.
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		// The ad tasks run on background threads; their results arrive through the main looper.
		for (int i = 0; i < 200 && !(activity.banner.getChildCount() > 0
				&& showsImage(ShadowDialog.getLatestDialog(), 1234569)); i++) {
			// Each round delivers queued results and waits 50 ms, for at most 200 rounds (about 10
			// s) or until the banner has a button and the latest dialog shows the image with id
			// 1234569.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		if (activity.banner.getChildCount() == 0) {
			System.out.println("banner: empty");
		} else {
			View button = activity.banner.getChildAt(0);
			// Layout params are in pixels, so the printed size depends on the emulated screen
			// density.
			System.out.println("banner: " + button.getClass().getSimpleName() + " "
					+ button.getLayoutParams().width + "x" + button.getLayoutParams().height + " px");
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("interstitial: " + (dialog != null && dialog.isShowing() ? "showing" : "not showing")
				+ ", image " + (showsImage(dialog, 123456) ? "shown" : "missing")
				+ ", close button " + (showsImage(dialog, 1234569) ? "shown" : "missing"));
		// Stops at once; the proxy properties stay set for the rest of the JVM.
		server.stop();
	}
}
