/*
 * Receives messages on the given context's main looper and shows the string in each message whose
 * what is 10000 as a long toast.
 */
package com.belsalix.krclgame;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	private Context context;

	public IAPHandler(Context context) {
		super(context.getMainLooper());
		this.context = context;
	}

	@Override public void handleMessage(Message msg) {
		if (msg.what == 10000) {
			// 显示初始化结果
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
