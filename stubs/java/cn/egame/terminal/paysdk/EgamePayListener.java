// Stand-in for the eGame SDK's payment listener, which can't be had here.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> result);

	void payFailed(Map<String, String> result, int errorInt);

	void payCancel(Map<String, String> result);
}
