package jp.zalleno.android.scanalien.menu;

import jp.zalleno.android.scanalien.MainActivity;

// Runnable that calls showAdBanner on the activity
final class HideActivityRunnable implements Runnable
{
	private final MainActivity activity;
	
	HideActivityRunnable(TitleLayer layer, MainActivity activity)
	{
		super();
		
		this.activity = activity;
	}
	
	/**
	 * Forwards a single call to the activity and keeps no other state.
	 */
	public final void run()
	{
        activity.showAdBanner();
	}
	
}
