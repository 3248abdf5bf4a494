package jp.zalleno.android.scanalien.game;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCSprite;

// Sprite that receives targeted touch events
public class TouchSprite extends CCSprite implements org.cocos2d.d.d
{
	protected boolean interactive;
	
	// Hit-test: checks if touch event location is within sprite's bounding rect
	public final boolean a(MotionEvent event)
	{
	    org.cocos2d.f.g imgSize = b();
	    // The hit area uses b() multiplied by m() and n(), offset from w() by t() times that size.
	    // With t() of 0.5 and a width of 100, the rect begins 50 left of w().a.
	    float sx = imgSize.a * m();
	    float sy = imgSize.b * n();
	    
	    org.cocos2d.f.g baseSize = org.cocos2d.f.g.a(sx, sy);
	    
	    float x = w().a - (baseSize.a * t().a);
	    float y = w().b - (baseSize.b * t().b);
	    
	    org.cocos2d.f.f rect = org.cocos2d.f.f.a(x, y, baseSize.a, baseSize.b);
	    
	    // return true - If the point is contained by rect, else return false.
	    boolean isHit = org.cocos2d.f.f.a(rect, B().e(event));
	    return isHit;
	}
	
	public final void setInteractive(boolean isInteractive)
	{
		this.interactive = isInteractive;
	}

	@Override
	public boolean b(MotionEvent event)
	{
		// The base version returns true for every event; HumanSprite overrides it.
		return true;
	}
	
	// Unregister from the touch dispatcher
	@Override
	public final void b_()
	{
        super.b_();
        // Unregisters to pair with the registration in k(); keep both in step.
        org.cocos2d.b.d.a().b(this);
	}

	@Override
	public final boolean c(MotionEvent event)
	{		
		return true;
	}

	@Override
	public final boolean d(MotionEvent event)
	{		
		return true;
	}
	
	public final boolean isInteractive()
	{
		return interactive;
	}
	
	// Register with touch dispatcher when added to scene
	@Override
	public final void k()
	{
        super.k();
        // Registers each time k() runs; b_() is the matching removal.
        org.cocos2d.b.d.a().a(this, 1, true);
	}
}
