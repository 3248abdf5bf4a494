package jp.zalleno.android.scanalien.game;

import org.cocos2d.f.g;
import org.cocos2d.nodes.c;

// Screen layout calculator: computes row positions based on current screen size
public final class ScreenLayout
{
	// Returns the 64x140 base size scaled by screen width
	public static g getButtonSize()
	{
		float scale = GameUtil.getWidthScale();
		
		g sizeInPoints = g.a(64 * scale, 140 * scale);
		
		return sizeInPoints;
	}
	
	// Y position of top row of game content
	public static float getTopRowY()
	{
		g size = c.g().h();
		
		g buttonSize = getButtonSize();
		g bannerSize = getBannerSize();
		g bannerBaseSize = g.a(640, 260);
		
		// The banner half-height appears twice, once unscaled (130) and once scaled. On 640x960 at
		// scale 1: 960 - 130 - 130 + 70 = 770.
		float ret = size.b - (bannerBaseSize.b * 0.5f) - (bannerSize.b * 0.5f) + (buttonSize.b * 0.5f);
		
		return ret;
	}
	
	// Y position of second row
	public static float getBottomRowY()
	{
		g size = c.g().h();
		
		g buttonSize = getButtonSize();
		g bannerSize = getBannerSize();
		g bannerBaseSize = g.a(640, 260);
		
		// Same base as the top row, minus half a button and a 10-unit gap: on 640x960, 960 - 130 -
		// 130 - 70 - 10 = 620.
		float ret = size.b - (bannerBaseSize.b * 0.5f) - (bannerSize.b * 0.5f) + ((buttonSize.b * 0.5f) * -1) - (10 * GameUtil.getLargeScale());
		
		return ret;
	}
	
	// Y position between the top and second rows
	public static float getNextRowY()
	{
		g size = c.g().h();
		
		g bannerSize = getBannerSize();
		g bannerBaseSize = g.a(640, 260);
		
		// On 640x960: 960 - 130 - 130 + 30 = 730, between the top and bottom rows.
		float ret = size.b - (bannerBaseSize.b * 0.5f) - (bannerSize.b * 0.5f) + (30 * GameUtil.getWidthScale());
		
		return ret;
	}
	
	// Returns the size of the banner area (scaled by screen width)
	private static g getBannerSize()
	{
		g bannerBaseSize = g.a(640, 260);
		float scale = GameUtil.getWidthScale();
		
		g sizeInPoints = g.a(bannerBaseSize.a * scale, bannerBaseSize.b * scale);
		
		return sizeInPoints;
	}
}
