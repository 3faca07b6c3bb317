// Stand-in for the eGame SDK's exit prompt listener, which can't be had here.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
