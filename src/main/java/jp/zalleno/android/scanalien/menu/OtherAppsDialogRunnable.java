/*
 * Holds a MainActivity and, when run, calls its showOtherAppsDialog, so that call can be handed to
 * anything that accepts a Runnable.
 */
package jp.zalleno.android.scanalien.menu;

import jp.zalleno.android.scanalien.MainActivity;

// Runnable that calls showOtherAppsDialog on the activity
final class OtherAppsDialogRunnable implements Runnable
{
	private final MainActivity activity;
	
	OtherAppsDialogRunnable(TitleLayer layer, MainActivity activity)
	{
		super();
		
		this.activity = activity;
	}
	
	public final void run()
	{
        activity.showOtherAppsDialog();
	}
	
}
