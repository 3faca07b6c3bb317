/*
 * Hosts the Cocos2d-x game. It loads the native library, starts the EgamePay SDK, and offers
 * static methods that native code calls to show the exit prompt, show the more-games page, buy
 * items and read the version name. The static mActivity and mHandler are first set in onCreate, so
 * those methods need onCreate to have run. Purchase and exit results go back to native code
 * through the static native methods, which receive the pay code.
 */
package com.cyvelix.game.EarnToDie.ewm;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import java.util.HashMap;
import java.util.Map;

public class EarnToDie extends Cocos2dxActivity {
	public static final String MORE_GAME_URL = "http://wapgame.189.cn/hd/yx?CAF=YOUR_CAF_ID";
	static Activity mActivity;
	private static Handler mHandler;
	private static PackageInfo mPackageInfo;
	static{
		// The library loads when the class initializes, so the native methods such as exitGame are
		// bound before any of them can be called.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=this;
		// The Handler is created on the UI thread during onCreate, so buyGolds later runs its
		// payment request on the main thread.
		mHandler=new Handler();
		EgamePay.init(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EgameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for 5-6-5 RGB colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	/**
	 * Shows the exit prompt; exits the game when confirmed
	 */
	public static void showExitGameAlert(){
		// The SDK exit dialog is posted to the UI thread because callers may be on the game
		// thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.exit(mActivity, new EgameExitListener() {
					
					@Override
					public void exit() {
						exitGame();
					}
					
					// Cancelling does nothing, so the game keeps running.
					@Override
					public void cancel() {
					}
				});
			}
		});
	}
	/**
	 * Show eGame more games page
	 */
	public static void showMoreGame(){
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.moreGame(mActivity);
			}
		});
	}
	static native void exitGame();
	/**
	 * 计费会回调JNI
	 * @param pPayCode 计费码
	 */
	public static void buyGolds(final String pPayCode) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> payParams = new HashMap<String, String>();
				// The pay code is sent as "toolsAlias", and the same code is passed to whichever
				// native callback matches the outcome.
				payParams.put("toolsAlias", pPayCode);
				EgamePay.pay(mActivity, payParams, new EgamePayListener() {
					
					@Override
					public void paySuccess(Map<String, String> result) {
						buyGoldsSuccess(pPayCode);
					}
					
					@Override
					public void payFailed(Map<String, String> result, int errorInt) {
						buyGoldsFaild(pPayCode);
					}
					
					@Override
					public void payCancel(Map<String, String> result) {
						buyGoldsCanlce(pPayCode);
					}
				});
			}
		});
	}
	static native void buyGoldsSuccess(String payCode);
	static native void buyGoldsFaild(String payCode);
	static native void buyGoldsCanlce(String payCode);
	
	private static PackageInfo getPackageInfo(){
		// The package info is looked up once and cached. If the lookup fails, the field stays null
		// and the next call tries again.
		if(mPackageInfo == null){
			try {
				mPackageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_ACTIVITIES);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return mPackageInfo;
	}
	/**
	 * 获取游戏版本号
	 * @return 游戏版本号
	 */
	public static String getGameVersionName() {
		return getPackageInfo().versionName;
	}
}
