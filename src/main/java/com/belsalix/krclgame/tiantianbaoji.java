/*
 * Cocos2d-x activity that hosts the game's native code and routes in-app purchases through
 * mm.purchasesdk. onCreate stores the activity and an IAPListener in static fields, sets up the
 * shared Purchase instance and starts its init. The static button methods each order a fixed pay
 * code using those fields, so they depend on onCreate having run first. When an order succeeds,
 * IAPListener calls back into one of the native success methods declared here.
 */
package com.belsalix.krclgame;

import android.content.Context;
import android.os.Bundle;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class tiantianbaoji extends Cocos2dxActivity {

	public static Purchase purchase;
	private static IAPListener mListener;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";

	private static String mPaycode;
	private static Context context;
	
	static {
		// The native libraries load once, when the class is initialized, before any instance or
		// static method is used.
		System.loadLibrary("cocos2dcpp");
		System.loadLibrary("identifyapp");
		System.loadLibrary("casdkjni");
	}
    
    // 购买成功后通知游戏逻辑（本地实现）
    public static native void buySkillSuccess();
    public static native void upGunLevelSuccess();
    public static native void reliveSuccess();
    public static native void unlockStageSuccess();
    public static native void buyMoneySuccess();
    public static native void unlockWeaponSuccess();

	@Override protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		// The listener receives this activity and casts it to tiantianbaoji to call the native
		// success methods.
		mListener = new IAPListener(this, new IAPHandler(this));
		purchase = Purchase.getInstance();

		// Setup and init sit in separate try blocks, so a failure in setAppInfo or setTimeout is
		// only printed and init is still attempted.
		try {
			// 设置AppID AppKey
			purchase.setAppInfo(APPID, APPKEY);
			purchase.setTimeout(10000, 10000);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// 初始化应用
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests an RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	public static void buySkillBtn() {
		mPaycode = "30000876663501";
		// Any exception from order is printed and swallowed, so the caller gets no failure signal;
		// the outcome is reported through the listener's callbacks.
		try {
			purchase.order(context, mPaycode, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void buyUpGunLevelBtn() {
		mPaycode = "30000876663502";
		try {
			purchase.order(context, mPaycode, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void reliveBtn() {
		mPaycode = "30000876663503";
		try {
			purchase.order(context, mPaycode, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void unlockStageBtn() {
		mPaycode = "30000876663504";
		try {
			purchase.order(context, mPaycode, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void buyMoneyBtn() {
		mPaycode = "30000876663505";
		try {
			purchase.order(context, mPaycode, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same pattern as buySkillBtn, differing only in the pay code, which must match the one
	 * onBillingFinish checks for unlockWeaponSuccess.
	 */
	public static void unlockWeaponBtn() {
		mPaycode = "30000876663506";
		try {
			purchase.order(context, mPaycode, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
