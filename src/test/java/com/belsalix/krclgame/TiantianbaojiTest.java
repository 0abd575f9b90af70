/*
 * Launches the tiantianbaoji activity under Robolectric and checks its billing behaviour through
 * three outputs: text printed to standard output, messages logged under the cocos2dcpp tag, and
 * the latest toast. The Purchase singleton's paid flag decides whether an order succeeds. That
 * flag outlives a single test, so restore() resets it. Callback tests skip the SDK and feed result
 * maps straight into the listener taken from the activity.
 */
package com.belsalix.krclgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TiantianbaojiTest {
	/**
	 * Collects everything the code prints, so printed() can compare it with the expected text.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private tiantianbaoji activity;
	private IAPListener listener;

	@Before public void launch() throws Exception {
		// UTF-8 with autoflush keeps the Chinese result text intact and readable at once.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		activity = Robolectric.setupActivity(tiantianbaoji.class);
		// Runs queued main-thread work, such as the init toast posted through a handler, before
		// any test looks at it.
		ShadowLooper.idleMainLooper();
		Field field = tiantianbaoji.class.getDeclaredField("mListener");
		field.setAccessible(true);
		// field.get(null) works only because mListener is static.
		listener = (IAPListener) field.get(null);
	}

	@After public void restore() {
		System.setOut(stdout);
		// The Purchase instance is shared across tests, so a paid test would otherwise leak into
		// the next one.
		Purchase.getInstance().setPaid(false);
	}

	private String printed() throws Exception {
		// trim drops the trailing line break left by printing.
		return out.toString("UTF-8").trim();
	}

	/**
	 * Joins every message logged under cocos2dcpp with spaces, giving an empty string when nothing
	 * was granted.
	 */
	private String granted() {
		StringBuilder names = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp"))
			names.append(item.msg).append(' ');
		return names.toString().trim();
	}

	@Test public void launchShowsInitResult() {
		assertEquals("初始化结果：" + Purchase.getReason(Purchase.INIT_OK), ShadowToast.getTextOfLatestToast());
	}

	@Test public void contentViewIsGameView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test public void unpaidOrderPrintsReasonAndGrantsNothing() throws Exception {
		tiantianbaoji.buySkillBtn();
		// While paid is false, the order answers NOT_PAID, so the reason is printed and no grant
		// is logged.
		assertEquals("订购结果：" + Purchase.getReason(Purchase.NOT_PAID), printed());
		assertEquals("", granted());
	}

	@Test public void paidOrderGrantsItsOwnItem() {
		Purchase.getInstance().setPaid(true);
		tiantianbaoji.buySkillBtn();
		tiantianbaoji.buyUpGunLevelBtn();
		tiantianbaoji.reliveBtn();
		tiantianbaoji.unlockStageBtn();
		tiantianbaoji.buyMoneyBtn();
		tiantianbaoji.unlockWeaponBtn();
		// Names appear in call order, one per paid order.
		assertEquals("buySkillSuccess upGunLevelSuccess reliveSuccess unlockStageSuccess buyMoneySuccess unlockWeaponSuccess", granted());
	}

	@Test public void blankFieldsAreLeftOutAndUnknownPaycodeGrantsNothing() throws Exception {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("LeftDay", " ");
		result.put("OrderId", "7");
		result.put("Paycode", "30000876663599");
		// LeftDay holds only a space and is missing from the expected line. The paycode matches no
		// purchase button, so nothing is granted.
		listener.onBillingFinish(1001, result);
		assertEquals("订购结果：订购成功,OrderID ： 7,Paycode:30000876663599", printed());
		assertEquals("", granted());
	}

	@Test public void queryReportsPurchaseOrReason() throws Exception {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", "30000876663501");
		result.put("LeftDay", "");
		listener.onQueryFinish(101, result);
		listener.onQueryFinish(Purchase.NOT_PAID, null);
		// The two query results print on separate lines.
		assertEquals("查询成功,该商品已购买,Paycode:30000876663501\n查询结果：" + Purchase.getReason(Purchase.NOT_PAID), printed());
	}

	@Test public void unsubscribeReportsReason() throws Exception {
		listener.onUnsubscribeFinish(Purchase.NOT_PAID);
		assertEquals("退订结果：" + Purchase.getReason(Purchase.NOT_PAID), printed());
	}
}
