/*
 * Holds a MainActivity and, when run, calls its showExitDialog, so that call can be passed around
 * as a Runnable.
 */
package jp.zalleno.android.scanalien.menu;

import jp.zalleno.android.scanalien.MainActivity;

// Runnable that calls showExitDialog on the activity
final class ExitDialogRunnable implements Runnable
{
	private final MainActivity activity;
	
	ExitDialogRunnable(TitleLayer layer, MainActivity activity)
	{
		super();
		
		this.activity = activity;
	}
	
	public final void run()
	{
        activity.showExitDialog();
	}
	
}
