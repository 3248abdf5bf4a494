package jp.zalleno.android.scanalien.listener;

/**
 * Callbacks for turning sound effects and music on or off, and for a reset.
 */
public interface SoundToggleListener {
	void setSoundEnabled(boolean enabled);
	void setMusicEnabled(boolean enabled);
	void onReset();
}
