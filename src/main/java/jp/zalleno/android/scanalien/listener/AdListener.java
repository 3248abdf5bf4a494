package jp.zalleno.android.scanalien.listener;

/**
 * Callbacks for when an ad becomes shown or hidden.
 */
public interface AdListener {
	void onAdShown();
	void onAdHidden();
}
