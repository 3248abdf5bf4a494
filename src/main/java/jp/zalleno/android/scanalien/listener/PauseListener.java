package jp.zalleno.android.scanalien.listener;

/**
 * Callbacks from the pause screen: resume the game, or return to the title.
 */
public interface PauseListener {
	void onResumeGame();
	void onReturnToTitle();
}
