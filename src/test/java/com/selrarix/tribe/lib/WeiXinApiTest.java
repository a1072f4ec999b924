/*
 * Tests the share messages that AnI2dActivity.m_Handler handles, and the tracking lines logged
 * during start-up. share() builds a Message the way the engine does: what picks the share kind,
 * obj carries an argument array, and arg1 and arg2 carry the picture's width and height. It sends
 * the message, drains the looper and returns the lines logged under the "WXAPI" tag. The log is
 * cleared first, so only lines from that one share are returned.
 */
package com.selrarix.tribe.lib;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Shares as the engine starts them (a message to m_Handler), and the Adjust calls of the start. */
@RunWith(RobolectricTestRunner.class)
public class WeiXinApiTest {

	/**
	 * Every test gets a freshly started game, which also produces the start-up lines checked in
	 * startReachesAdjust.
	 */
	@Before
	public void start() {
		Game.start();
	}

	private static List<String> logs(String tag) {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			out.add(item.msg);
		return out;
	}

	/** Sends m_Handler a share in the engine's layout and gives what the WeChat stand-in logged. */
	private static List<String> share(int what, Object[] objs, int width, int height) {
		ShadowLog.clear();
		Message ms = new Message();
		ms.what = what;
		ms.obj = objs;
		ms.arg1 = width;
		ms.arg2 = height;
		AnI2dActivity.m_Handler.sendMessage(ms);
		ShadowLooper.idleMainLooper();
		return logs("WXAPI");
	}

	@Test
	public void webPageShareGoesToAChatWithItsThumbnail() {
		// A web page share takes url, title, description, a flag and width * height pixels.
		// Boolean.FALSE is expected to target the chat session, and a 3x2 thumbnail is six ints.
		assertEquals(asList("sendReq scene=session title=Tower Tribes description=Beat my score"
				+ " webpage http://example.com/tribe thumb 3x2: no WeChat, not sent"),
				share(AnI2dActivity.Handler_send_weixin_Message, new Object[] { "http://example.com/tribe",
						"Tower Tribes", "Beat my score", Boolean.FALSE, new int[3 * 2] }, 3, 2));
	}

	@Test
	public void pictureShareGoesToTheTimeline() {
		// An image share drops the url. Boolean.TRUE is expected to target the timeline.
		assertEquals(asList("sendReq scene=timeline title=My tribe description=Level 7 image 4x5: no WeChat, not sent"),
				share(AnI2dActivity.Handler_send_weixin_Image,
						new Object[] { "My tribe", "Level 7", Boolean.TRUE, new int[4 * 5] }, 4, 5));
	}

	@Test
	public void startReachesAdjust() {
		// Starting the game alone must log two lines under this tag: creation with its app token
		// and environment, then one tracked event.
		assertEquals(asList("onCreate app token YOUR_ADJUST_APP_TOKEN environment production",
				"trackEvent YOUR_ADJUST_EVENT_TOKEN"), logs("Adjust"));
	}
}
