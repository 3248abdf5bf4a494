package jp.zalleno.android.scanalien.game;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

// Watchman sprite: walks in from the right to a found alien and leads it off to the left
public final class Watchman extends CCSprite
{
	private HumanSprite alien;
	
	private Watchman(org.cocos2d.nodes.l frame)
	{
		super();
		b(frame);
	}
	
	// Factory method: creates a watchman from a frame of humans.plist
	public static Watchman create(String frameName)
	{
		org.cocos2d.nodes.l frame = org.cocos2d.nodes.m.a().a(frameName);
		
		Watchman watchman = new Watchman(frame);
		watchman.setScale(GameUtil.getWidthScale());
		
		return watchman;
	}
	
	private void walkTo(org.cocos2d.f.e position, String selector)
	{
		GameState gameState = GameState.getInstance();
		float duration = (w().a - position.a) / gameState.getScrollSpeed();
		CCSequence sequence = CCSequence.a(CCMoveTo.b(duration, position), org.cocos2d.actions.instant.b.b(this, selector));
		
		// Wrapping the sequence makes both the walk and its callback follow the game speed.
		a(gameState.createSpeedAction(sequence));
	}
	
	// Walks left until it stands beside the alien
	public final void capture(HumanSprite alien)
	{
		this.alien = alien;
		
		float xPos = alien.w().a + alien.b().a * alien.m();
		walkTo(org.cocos2d.f.e.a(xPos, w().b), "selWatchmanArrived");
		
		GameUtil.animateFrames(this, "watchman_%d.png", 1, 3);
	}
	
	// Arrival callback: the alien is led off and the watchman follows it off the left edge
	public final void selWatchmanArrived(Object sender)
	{
		alien.moveOutLeft();
		
		walkTo(org.cocos2d.f.e.a(-b().a, w().b), "selWatchmanLeft");
	}
	
	public final void selWatchmanLeft(Object sender)
	{
		// stop all actions
		CCActionManager.a().a(this);
		
		H();
	}
}
