package cn.zhui.client2669515;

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
	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.start(0);
		System.setProperty("server.base.url", server.baseUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}
}
