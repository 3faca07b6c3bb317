package com.cyvelix.game.EarnToDie.ewm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EarnToDieTest {
	/** Starts EarnToDie as Android does, through the launcher intent that the manifest gives. */
	private static ActivityController<EarnToDie> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cyvelix.game.EarnToDie.ewm");
		// Fails early if the manifest's launcher activity is some other class, so the tests always
		// drive the activity the launcher would start.
		assertEquals(EarnToDie.class.getName(), intent.getComponent().getClassName());
		// setup() carries the activity through create, start, postCreate, resume and visible, so
		// every test begins with a resumed activity.
		return Robolectric.buildActivity(EarnToDie.class, intent).setup();
	}

	/** What the native game and the eGame stand-ins logged under a tag. */
	private static List<String> logged(String tag) {
		// Runs messages waiting on the main looper, so lines logged by posted work are present
		// before the log is read.
		ShadowLooper.idleMainLooper();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	@Test
	public void launchShowsTheEngineView() {
		EarnToDie activity = launch().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The Cocos2dxActivity stub sets the engine view as the content view itself, which makes
		// it the first child of android.R.id.content.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(List.of("init com.cyvelix.game.EarnToDie.ewm"), logged("EgamePay"));
	}

	@Test
	public void pauseAndResumeReachEgameAgent() {
		launch().pause().resume();
		// The first onResume comes from setup() in launch(); pause() and resume() add the other
		// two in call order.
		assertEquals(List.of("onResume EarnToDie", "onPause EarnToDie", "onResume EarnToDie"), logged("EgameAgent"));
	}

	@Test
	public void gameVersionIsTheManifestsVersionName() {
		launch();
		assertEquals("1.0", EarnToDie.getGameVersionName());
	}

	@Test
	public void confirmingTheExitPromptExitsTheGameAndCancellingDoesNot() {
		launch();
		EarnToDie.showExitGameAlert();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Cancel is pressed first, so this empty list shows that cancelling logs nothing before
		// the confirmed prompt adds exitGame.
		assertEquals(List.of(), logged("cocos2dcpp"));
		EarnToDie.showExitGameAlert();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(List.of("exitGame"), logged("cocos2dcpp"));
	}

	@Test
	public void moreGamesOpensTheMoreGamesPage() {
		EarnToDie activity = launch().get();
		EarnToDie.showMoreGame();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The expected address is the stub's own MORE_GAME_URL, so this test follows that
		// constant.
		assertEquals(EgamePay.MORE_GAME_URL, page.getDataString());
	}

	@Test
	public void unpaidGoldReachesTheNativeGameWithItsPayCode() {
		launch();
		EarnToDie.buyGolds("gold_100");
		EarnToDie.buyGolds("gold_500");
		// The EgamePay stub fails every payment, so each pay code comes back in its own
		// buyGoldsFaild line, in the order bought.
		assertEquals(List.of("buyGoldsFaild gold_100", "buyGoldsFaild gold_500"), logged("cocos2dcpp"));
	}
}
