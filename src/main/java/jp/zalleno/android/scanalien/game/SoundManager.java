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
		// Stored for the play methods, which do nothing until loadSounds has run.
		SoundManager.context = context;
		
		// All five effects are loaded here, and each has its own play method.
		a.a().a(context, R.raw.cursor27);
		a.a().a(context, R.raw.kyun1);
		a.a().a(context, R.raw.success);
		a.a().a(context, R.raw.miss);
		a.a().a(context, R.raw.eco02_a);
	}
	
	public static void playCursorSound()
	{
		if (context == null)
		{
			return;
		}
		
		a.a().b(context, R.raw.cursor27);
	}
	
	public static void playKyunSound()
	{
		if (context == null)
		{
			return;
		}
		
		a.a().b(context, R.raw.kyun1);
	}
	
	public static void playSuccessSound()
	{
		if (context == null)
		{
			return;
		}
		
		a.a().b(context, R.raw.success);
	}
	
	public static void playMissSound()
	{
		if (context == null)
		{
			return;
		}
		
		a.a().b(context, R.raw.miss);
	}
	
	public static void playEcoSound()
	{
		if (context == null)
		{
			return;
		}
		
		a.a().b(context, R.raw.eco02_a);
	}
}
