package jp.zalleno.android.scanalien.game;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCRepeat;
import org.cocos2d.f.g;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.a;
import org.cocos2d.nodes.c;
import org.cocos2d.nodes.l;
import org.cocos2d.nodes.m;

// Static game utility functions for scaling, animation, and randomization
public final class GameUtil
{
	// Returns max(screenWidth/320, screenHeight/480)
	public static float getScaleFactor()
	{
		g size = c.g().h();
		float scaleX = size.a / 320.0f;
		float scaleY = size.b / 480.0f;
		// E.g. 720x1280 gives max(2.25, 2.67) = 2.67.
		return Math.max(scaleX, scaleY);
	}
	
	// Creates looping animation from sprite frames and runs it on a sprite
	public static void animateFrames(CCSprite sprite, String name, int start, int end)
	{
		ArrayList<l> frames = new ArrayList<l>();
		
        // Frames run forward and then back without repeating the ends: start 1 and end 3 give 1,
        // 2, 3, 2, then loop.
        for (int i = start; i <= end; i++)
        {
            // 1) start -> end
            String frameName = String.format(name, i);
            l frame = m.a().a(frameName);
            frames.add(frame);
        }
        
        for (int i = end - 1; i > start; i--)
        {
            // 2) end -> start (without duplicated)
            String frameName = String.format(name, i);
            l frame = m.a().a(frameName);
            frames.add(frame);
        }
        
        // 0.2 s per frame, so that four-frame cycle lasts 0.8 s at x1 and 0.4 s at x2.
        float delay = 0.20f;
        
        a animation = a.a("animation", delay, frames);
        CCAnimate animate = CCAnimate.a(animation);
        
        CCRepeat repeatAction = CCRepeat.a(animate, 99999);
        
        sprite.a( GameState.getInstance().createSpeedAction(repeatAction));
	}
	
	// Returns minValue + random(maxValue - minValue), or minValue if they are equal
	public static int randomRange(int minValue, int maxValue)
	{
        int delta = maxValue - minValue;
        // Equal bounds return min without using Random, and maxValue itself is never returned. A
        // max below min makes nextInt throw IllegalArgumentException.
        if (delta == 0) {
			return minValue;
		}
        
        // A new Random is created on every call.
        Random rand = new Random();
        int index = rand.nextInt(delta);
        int value = minValue + index;
        
        return value;
	}
	
	// Returns max(screenWidth/640, screenHeight/960)
	public static float getLargeScale()
	{
        g size = c.g().h();
        float scaleX = size.a / 640.0f;
        float scaleY = size.b / 960.0f;
        // Always half of getScaleFactor, since both base sizes are doubled.
        return Math.max(scaleX, scaleY);
	}
	
	// Returns screenWidth/640 (used for character/banner positioning)
	public static float getWidthScale()
	{
        g size = c.g().h();
        // Height is ignored: a 1280-wide screen gives 2.0 whatever its height.
        float scale = size.a / 640.0f;
        return scale;
	}
}
