package jp.zalleno.android.scanalien.game;

import org.cocos2d.f.j;
import org.cocos2d.nodes.CCSprite;

// Factory for creating sprites with proper scaling
public final class SpriteFactory
{
	// Gray color
	public static j getGrayColor()
	{
		// 0x99 is 153 of 255 on each channel, a mid gray.
		j color = j.a(0x99, 0x99, 0x99);
		return color;
	}
	
	// Create a sprite from the given file, scaled to the screen
	public static CCSprite createSprite(String textureName)
	{
		CCSprite ret = new CCSprite(textureName, (byte) 0);
		// Set initial scale factor
		ret.setScale( GameUtil.getLargeScale() );
		return ret;
	}
}
