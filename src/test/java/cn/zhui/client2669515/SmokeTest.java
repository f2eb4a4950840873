package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ApiRequest;
import unnamed.ResponseNode;

public class SmokeTest extends AppTest {
	@Test
	public void unknownRequestIsRefusedWithStatus() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ResponseNode reply = ApiRequest.get(activity, "/nothing/Here", "&a=1");
		assertFalse(reply.getStatus().success);
		assertEquals("Unknown request /nothing/Here", reply.getStatus().message);
	}
}
