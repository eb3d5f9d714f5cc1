/*
 * Base for the library tests: before each test it reuses one shared AdServer, resets its ad list
 * and request log, sends plain HTTP to it through the JVM proxy, runs AsyncTasks inline and builds
 * a new activity; idle() then delivers results and offline() drops the network.
 */
package com.mibelix.adsindy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.AdServer;

/**
 * Points the library's hosts at the ad server stand-in and runs the ad tasks on the calling
 * thread, so that idle() delivers every result.
 */
public abstract class StandInCase {

	static final Path DATA = Paths.get("stubs", "data");
	static AdServer server;
	Activity activity;

	@Before
	public void startStandIn() throws IOException {
		// Static, so one server serves every test in the JVM; tests that change adList rely on the
		// reset below.
		if (server == null)
			server = new AdServer(0, DATA);
		server.adList = DATA.resolve("ads.json");
		server.recorded.clear();
		System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Makes undecodable image bytes give no bitmap, which the notimage.json cases depend on.
		ShadowBitmapFactory.setAllowInvalidImageData(false);	// as on a device: no image, no bitmap
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void offline() {
		// A null active network is what the library treats as offline, as the offline tests
		// expect.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}
}
