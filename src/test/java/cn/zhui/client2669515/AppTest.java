/*
 * Base class for the app's Robolectric tests. One server per test class starts on a free port
 * before any test and stops after all of them, and the server.base.url property points the app at
 * it. The looper runs PAUSED, so main-thread work runs only when a test idles the looper. The two
 * wait helpers idle the looper while polling a condition, and each test's windows are torn down
 * after it.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stub.StubServer;

/** Runs a test class under Robolectric against a stub server of its own on a free port. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
	/**
	 * Shared by every test in a class, so sessions, passwords and routes that one test leaves
	 * behind are seen by the next.
	 */
	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and baseUrl then reports the chosen port.
		server = StubServer.start(0);
		System.setProperty("server.base.url", server.baseUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Takes the test's windows down, as closing its screens would: the gallery scrollers of a module
	 * page stop only when its screen is destroyed, and a step posted to a view still attached would
	 * fling forever while a later test runs the looper with its clock standing.
	 */
	@After
	public void removeWindows() {
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		// The list of views is copied first, because removing a view changes the collection being
		// iterated.
		for (View view : new java.util.ArrayList<View>(windows.getWindowViews()))
			windows.removeView(view, true);
	}

	/** Runs the main looper, its clock standing, until the condition holds (ten seconds at most); the condition is asked once a round. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		boolean met = false;
		// met is assigned inside the loop test, so an already true condition costs no sleep, and
		// the last answer is what gets asserted after 500 rounds of 20 ms.
		for (int i = 0; i < 500 && !(met = condition.getAsBoolean()); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(met);
	}

	/** The same, moving the looper's clock on 50 ms a round, for what waits on delayed messages. */
	protected static void waitForWithClock(BooleanSupplier condition) throws InterruptedException {
		boolean met = false;
		for (int i = 0; i < 500 && !(met = condition.getAsBoolean()); i++) {
			Thread.sleep(20);
			// Moving the clock on lets delayed messages such as scroll steps come due; idle()
			// alone never runs them while the clock stands still.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(met);
	}
}
