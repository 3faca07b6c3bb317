// Stand-in for the eGame SDK's billing, which can't be had here: there is no billing service, so
// every payment answers unpaid; the exit prompt and the more-games page are plain Android ones.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

public final class EgamePay {
	public static final String MORE_GAME_URL = "http://localhost/moregame";
	/** The error code of a payment that no billing service took. */
	private static final int NOT_PAID = -1;
	private static final String TAG = "EgamePay";

	public static void init(Activity activity) {
		Log.i(TAG, "init " + activity.getPackageName());
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		Log.i(TAG, "pay " + payParams.get("toolsAlias") + ": unpaid");
		listener.payFailed(payParams, NOT_PAID);
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.exit())
				.setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.cancel())
				.show();
	}

	public static void moreGame(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_URL)));
	}
}
