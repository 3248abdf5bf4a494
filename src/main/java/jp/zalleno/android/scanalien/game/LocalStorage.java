package jp.zalleno.android.scanalien.game;

import android.content.Context;
import android.content.SharedPreferences;

// Local storage wrapper using SharedPreferences
public final class LocalStorage
{
	private static LocalStorage sSharedInstance = null;
	
	private SharedPreferences prefs = null;
	private boolean firstLaunchDone = false;
	private boolean ratingPrompted = false;
	
	private LocalStorage(Context context)
	{
		prefs = context.getSharedPreferences("jp.zalleno.android.scanalien.localfile", Context.MODE_PRIVATE);
              
		int bootCount = loadBootCount();
		// After six or more recorded boots, both flags start as true; after three to five, only
		// the first-launch flag.
		if (bootCount >= 6)
		{
			firstLaunchDone = true;
			ratingPrompted = true;
		} else if (bootCount >= 3) {
			firstLaunchDone = true;
		}
	}
	
	public static LocalStorage getInstance(Context context)
	{
		if (sSharedInstance == null)
		{
			// Only the first caller's Context is used; later arguments are ignored.
			sSharedInstance = new LocalStorage(context);
		}
		
		return sSharedInstance;
	}
	
	// Save int to local preferences using key
	public final void saveScore(int score)
	{
		SharedPreferences.Editor editor = prefs.edit();
	 	editor.putInt("local_score", score);
	 	// commit writes synchronously, and its success result is not checked.
	 	editor.commit();        
	}
	
	public final boolean isFirstLaunchDone()
	{
		return firstLaunchDone;
	}
	
	public final void markFirstLaunchDone()
	{
		// Held in memory only; it is not written to the preferences.
		firstLaunchDone = true;
	}
	
	// Save int to local preferences using key
	public final void saveBootCount(int bootCount)
	{
		SharedPreferences.Editor editor = prefs.edit();
	 	editor.putInt("local_boot_count", bootCount);
	 	editor.commit();
	}
	
	public final boolean isRatingPrompted()
	{
		return ratingPrompted;
	}
	
	public final void markRatingPrompted()
	{
		ratingPrompted = true;		
	}
	
	// Load int from local preferences using key
	public final int loadScore()
	{
		// Returns 0 when no score has been saved yet.
		int score = prefs.getInt("local_score", 0);
		return score;
	}
	
	// Load int from local preferences using key
	public final int loadBootCount()
	{
		int bootCount = prefs.getInt("local_boot_count", 0);
		return bootCount;
	}
}
