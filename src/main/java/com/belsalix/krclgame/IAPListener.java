/*
 * Receives callbacks from the mm.purchasesdk billing SDK and turns them into log output. On a
 * successful order, it also calls the matching native reward method on the tiantianbaoji activity.
 * tiantianbaoji creates one instance in onCreate and passes it both to Purchase.init and to each
 * Purchase.order call. The init result is posted to IAPHandler as message 10000, while billing,
 * query and unsubscribe results are built into text and printed to standard output.
 */
package com.belsalix.krclgame;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	private tiantianbaoji context;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast means the Context passed in must be a tiantianbaoji, or construction throws
		// ClassCastException; onBillingFinish needs it to reach the native success methods.
		this.context = (tiantianbaoji) context;
		this.iapHandler = iapHandler;
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}

	public void onBillingFinish(int i, HashMap paramHashMap) {
		Log.d(TAG, "billing finish, status code = " + i);
		String result = "订购结果：";
		iapHandler.obtainMessage(10001);

		// Any of these three status codes counts as a successful order; every other code is
		// reported with the SDK's reason text and grants nothing.
		if (i == 102 || i == 104 || i == 1001) {
			// 计费状态码
			result += "订购成功";
			// 付费道具的代码
			if (paramHashMap != null) {
				String str = (String) paramHashMap.get("LeftDay");
				if (str != null && str.trim().length() != 0)
					result += ",剩余时间 ： " + str;

				str = (String) paramHashMap.get("OrderId");
				if (str != null && str.trim().length() != 0)
					result += ",OrderID ： " + str;

				// The pay code gets its own variable because it selects the reward below, while
				// str is reused for fields that are only logged.
				String payCode = (String) paramHashMap.get("Paycode");
				if (payCode != null && payCode.trim().length() != 0)
					result += ",Paycode:" + payCode;

				str = (String) paramHashMap.get("TradeID");
				if (str != null && str.trim().length() != 0)
					result += ",tradeID:" + str;
				str = (String) paramHashMap.get("OrderType");
				if (str != null && str.trim().length() != 0)
					result += ",ORDERTYPE:" + str;
				// Each code matches the string one of tiantianbaoji's order methods sends, so a
				// match calls that item's native method; an unknown or missing code grants
				// nothing, and nothing is granted at all when paramHashMap is null.
				if("30000876663501".equals(payCode)){
					context.buySkillSuccess();
				}
				if("30000876663502".equals(payCode)){
					context.upGunLevelSuccess();
				}
				if("30000876663503".equals(payCode)){
					context.reliveSuccess();
				}
				if("30000876663504".equals(payCode)){
					context.unlockStageSuccess();
				}
				if("30000876663505".equals(payCode)){
					context.buyMoneySuccess();
				}
				if("30000876663506".equals(payCode)){
					context.unlockWeaponSuccess();
				}
			}
		} else {
			result += mm.purchasesdk.Purchase.getReason(i);
		}
		System.out.println(result);
	}

	public void onInitFinish(int statusCode) {
		Log.d(TAG, "Init finish, status code = " + statusCode);
		// Unlike the other callbacks, the init result goes through IAPHandler's message queue as
		// what 10000, with the text in obj.
		Message message = iapHandler.obtainMessage(10000);
		message.obj = "初始化结果：" + mm.purchasesdk.Purchase.getReason(statusCode);
		message.sendToTarget();
	}

	public void onQueryFinish(int i, HashMap paramHashMap) {
		Log.d(TAG, "license finish, status code = " + i);
		String message;
		iapHandler.obtainMessage(10002);

		// Only status 101 is reported as an already-bought item, with details read from the same
		// map keys onBillingFinish uses.
		if (i == 101) { // 查询成功
			message = "查询成功,该商品已购买";

			if (paramHashMap != null) {
				String str = (String) paramHashMap.get("LeftDay");
				if (str != null && str.trim().length() != 0)
					message += ",剩余时间 ： " + str;

				str = (String) paramHashMap.get("OrderId");
				if (str != null && str.trim().length() != 0)
					message += ",OrderID ： " + str;

				str = (String) paramHashMap.get("Paycode");
				if (str != null && str.trim().length() != 0)
					message += ",Paycode:" + str;
			}
		} else
			message = "查询结果：" + mm.purchasesdk.Purchase.getReason(i);

		System.out.println(message);
	}

	public void onUnsubscribeFinish(int statusCode) {
		System.out.println("退订结果：" + mm.purchasesdk.Purchase.getReason(statusCode));
	}
}
