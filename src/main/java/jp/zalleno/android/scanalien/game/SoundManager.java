package jp.zalleno.android.scanalien.game;

import android.content.Context;

import jp.zalleno.android.scanalien.R;

import org.cocos2d.e.a;

// Static helper for the game's sound effects
public final class SoundManager
{
	private static Context context = null;
	
	public static void init()
	{
	}
	
	public static void loadSounds(Context context)
	{
		// Stored for the unload methods, which do nothing until loadSounds has run.
		SoundManager.context = context;
		
		// All five effects are loaded here, and each has its own unload method.
		a.a().a(context, R.raw.cursor27);
		a.a().a(context, R.raw.kyun1);
		a.a().a(context, R.raw.success);
		a.a().a(context, R.raw.miss);
		a.a().a(context, R.raw.eco02_a);
	}
	
	public static void unloadCursorSound()
	{
		if (context == null)
		{
			return;
		}
		
		a.a().b(context, R.raw.cursor27);
	}
	
	public static void unloadKyunSound()
	{
		if (context == null)
		{
			return;
		}
		
		a.a().b(context, R.raw.kyun1);
	}
	
	public static void unloadSuccessSound()
	{
		if (context == null)
		{
			return;
		}
		
		a.a().b(context, R.raw.success);
	}
	
	public static void unloadMissSound()
	{
		if (context == null)
		{
			return;
		}
		
		a.a().b(context, R.raw.miss);
	}
	
	public static void unloadEcoSound()
	{
		if (context == null)
		{
			return;
		}
		
		a.a().b(context, R.raw.eco02_a);
	}
}
