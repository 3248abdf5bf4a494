package jp.zalleno.android.scanalien.listener;

/**
 * Callbacks from an entry: it reached the scan gate, it was tapped, it arrived at its spot.
 */
public interface EntryListener {
	void onScan(boolean alien);
	void onTap(boolean correct);
	void onArrive();
}
