/*
 * Walks one human figure along a fixed path and turns the end of each move into listener calls.
 * create places a randomly chosen figure at x = -imgSize.a on the top row, and advanceStep then
 * runs steps 1 to 5. The steps are: right to the middle of the top row, a zero-length move that
 * ends in onScan, down to the bottom row, across to the target x, and down to targetPosition,
 * which ends in onArrive. Each move goes through moveTo, whose sequence ends in
 * selHumanSpriteMoveFinished, and that callback picks what follows from stepIndex alone. A tap
 * while interactive updates the shared GameState bonus chain and reports correct to the listener.
 */
package jp.zalleno.android.scanalien.game;

import android.view.MotionEvent;

import jp.zalleno.android.scanalien.listener.EntryListener;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.base.CCSpeed;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

// Human sprite: moves across the screen step by step and can be tapped
public final class HumanSprite extends TouchSprite
{
	/**
	 * Must be non-null by step 4, which reads its a component; step 5 moves to it exactly.
	 */
	private org.cocos2d.f.e targetPosition;
	private boolean correct;
	private int frameStart;
	/**
	 * 0 at creation, 1 to 5 along the path, and 6 once arrived.
	 */
	private int stepIndex;
	/**
	 * Used on every tap and at the ends of steps 2 and 5, so it has to be set before the sprite
	 * starts moving or taking taps.
	 */
	private EntryListener listener;
	
	private HumanSprite(org.cocos2d.nodes.l frame)
	{
		super();
		b(frame);
	}
	
	private void moveTo(org.cocos2d.f.e position, AnimationDirection type)
	{
		CCActionManager.a().a(this);
		
		float length = 0;
		
		if (type.getValue() == AnimationDirection.ANIMATION_TYPE_DOWN.getValue())
		{
			g(false);	// don't flip x
			length = w().b - position.b;
		} else if (type.getValue() == AnimationDirection.ANIMATION_TYPE_RIGHT.getValue())
		{
			g(false);	// don't flip x
			length = position.a - w().a;
		} else {
			g(true);		// flip x
			length = w().a - position.a;
		}
		
		GameState gameState = GameState.getInstance();
		float speed = gameState.getScrollSpeed();
		// Example: a length of 320 at speed 400 gives a duration of 0.8. The length is 0 when the
		// sprite already stands at the target, as in step 2 and the middle case of step 4.
		float duration = (float)length / speed;
		CCMoveTo moveTo = CCMoveTo.b(duration, position);
		
		// called: selHumanSpriteMoveFinished(...)
		CCSequence sequence = CCSequence.a(moveTo, org.cocos2d.actions.instant.b.b(this, "selHumanSpriteMoveFinished"));

		// createSpeedAction scales both the move and its finish callback by the current gameSpeed
		// factor.
		CCSpeed speedAction = gameState.createSpeedAction( sequence );
		a(speedAction);
		
		int startFrameIndex = frameStart;
		// Sideways moves animate frameStart to frameStart + 2 and downward moves frameStart + 3 to
		// frameStart + 5. With frameStart 7, animateFrames loops 7, 8, 9, 8 or 10, 11, 12, 11.
		int endFrameIndex = frameStart + 2;
		
		if (type.getValue() == AnimationDirection.ANIMATION_TYPE_DOWN.getValue())
		{
			startFrameIndex = frameStart + 3;
			endFrameIndex = frameStart + 5;
		}
		
        GameUtil.animateFrames(this, "human_%d.png", startFrameIndex, endFrameIndex);
	}
	
	// Factory method: creates a new random human sprite
	public static HumanSprite create()
	{
		// randomRange(0, 9) yields 0 to 8, so frameNumber is one of 1, 7, and so on up to 49.
		int rand = GameUtil.randomRange(0, 9);
		
		int modulo = rand * 6;
	    int frameNumber = 1 + modulo; // 1:01-03, 7:07-09, 13:13-15, 19:19-21, ...
	    
	    String frameName = "human_%d.png";
	    String frameImageName = String.format(frameName, frameNumber);
	    
	    org.cocos2d.nodes.l frame = org.cocos2d.nodes.m.a().a(frameImageName);	
	    
	    HumanSprite baseSprite = new HumanSprite(frame);
	    
        float scale = GameUtil.getWidthScale();
        baseSprite.setScale(scale);
        
        baseSprite.frameStart = frameNumber;
        baseSprite.stepIndex = 0;
        baseSprite.correct = false;
        
        // Taps are ignored until setInteractive(true) is called.
        baseSprite.setInteractive(false);
        
       	org.cocos2d.f.g imgSize = baseSprite.b();    	
        float topRowY = ScreenLayout.getTopRowY();
        org.cocos2d.f.e position = org.cocos2d.f.e.a( -imgSize.a, topRowY);
        
        baseSprite.d(position.a, position.b);
        
        return baseSprite;
	}
	
	public final void setListener(EntryListener listener)
	{
		this.listener = listener;
	}
	
	public final void setTargetPosition(org.cocos2d.f.e targetPosition)
	{
		this.targetPosition = targetPosition;
	}
	
	public final void setCorrect(boolean correct)
	{
		this.correct = correct;
	}
	
	public final boolean isCorrect()
	{
		return this.correct;
	}
	
	// Tap on human: updates the bonus chain, notifies the listener and shows a feedback sprite
	@Override
	public final boolean b(MotionEvent event)
	{		
        // Each sprite answers one tap only: the flag is cleared on the first tap, and later taps
        // return false.
        if (isInteractive()) {
  		
        	// selected
    		setInteractive(false);
        	
    		GameState gameState = GameState.getInstance();
            // A ready bonus survives only when chainCount equals separateId, and chainCount then
            // grows by one; every other tap makes it not ready.
            if (gameState.isBonusReady()) {
            	
            	int chainCount = gameState.getChainCount();
            	int separateId = C();
            	
                if (chainCount == separateId) {
                	gameState.incrementChainCount();
                } else {
                	gameState.setBonusReady(false);
                }
            } else {
                gameState.setBonusReady(false);
            }
            
            // The feedback frame is picked after onTap, so it reflects isBonusReady as left by
            // both the chain check above and the listener.
            listener.onTap( correct );

    		org.cocos2d.nodes.l frame = correct ?
    				gameState.isBonusReady() ? org.cocos2d.nodes.m.a().a("answer_correct_special.png") : org.cocos2d.nodes.m.a().a("answer_correct.png")
    			:	org.cocos2d.nodes.m.a().a("answer_incorrect.png");
    		
    		CCSprite sprite = CCSprite.a(frame);
    		org.cocos2d.f.g imgSize = b();
    		sprite.d(0.5f * imgSize.a, 0.5f * imgSize.b);
    		
    		a(sprite);
    		
    		return true;
        }    		
        
		return false;
	}
	
	public final void advanceStep()
	{
		stepIndex += 1;
		
		selectStepType();
	}
	
	public final void moveOutBottom()
	{
        org.cocos2d.f.g size = org.cocos2d.nodes.c.g().h();
        org.cocos2d.f.e position = org.cocos2d.f.e.a(w().a, -size.b);
		moveTo(position, AnimationDirection.ANIMATION_TYPE_DOWN);
	}
	
	public final org.cocos2d.f.e getTargetPosition()
	{
		return targetPosition;
	}
	
	public final void moveOutLeft()
	{
		float xPos = -b().a;
		float yPos = w().b;	// keep current y
		
        org.cocos2d.f.e position = org.cocos2d.f.e.a(xPos, yPos);
		moveTo(position, AnimationDirection.ANIMATION_TYPE_LEFT);
	}
	
	// Sets the z-order from the y position
	@Override
	public final void i_()
	{
		int initialZOrder = 10000;
		// Example: y 300.7 gives (int) -300.7 = -300 and a value of 10300, while y -50 gives 9950.
		int yPos = (int) -w().b;
        
		int intermediateZOrder = initialZOrder - yPos;
		
        d(intermediateZOrder);

        super.i_();
	}
	
	// Movement completion callback: dispatches to the next step
	public final void selHumanSpriteMoveFinished(Object sender)
	{
		// After step 2 the sprite stays where it is and reports onScan; advanceStep has to be
		// called from outside to start step 3.
		if (stepIndex == 2)
		{
			listener.onScan( correct );
			return;
		}
		
		if (stepIndex == 5)
		{
			// stepIndex becomes 6 before onArrive, so the next finished move, such as
			// moveOutBottom or moveOutLeft, takes the stepIndex > 5 branch.
			stepIndex += 1;
			listener.onArrive();
			return;
		}
		
		if (stepIndex > 5)
		{
			// stop all actions
            CCActionManager.a().a(this);
            
            H();
			return;
		}
		
		// advance to the next step
		advanceStep();
	}
	
	// Select movement type based on step index
	public final void selectStepType()
	{
        org.cocos2d.f.g size = org.cocos2d.nodes.c.g().h();
        
        // Only steps 1 to 5 start a move, and any other value does nothing. Step 2 targets the
        // point step 1 just reached, so its move has zero length.
        switch (stepIndex) {
            case 1:
            	moveTo(  org.cocos2d.f.e.a(  size.a * 0.5f,  ScreenLayout.getTopRowY() ), AnimationDirection.ANIMATION_TYPE_RIGHT);
                break;
            case 2:
            	moveTo(  org.cocos2d.f.e.a(  size.a * 0.5f,  ScreenLayout.getTopRowY() ), AnimationDirection.ANIMATION_TYPE_DOWN);
                break;
            case 3:
            	moveTo(  org.cocos2d.f.e.a(  size.a * 0.5f,  ScreenLayout.getBottomRowY() ), AnimationDirection.ANIMATION_TYPE_DOWN);
                break;
            // When the target x is exactly half of size.a, the move uses the DOWN animation over
            // zero vertical distance.
            case 4:
            	// move to the target x on the second row
            	if (targetPosition.a > size.a / 2) {
            		// target is on the right
                	moveTo(  org.cocos2d.f.e.a(  targetPosition.a,  ScreenLayout.getBottomRowY() ), AnimationDirection.ANIMATION_TYPE_RIGHT);
            	} else if (targetPosition.a < size.a / 2) {
            		// target is on the left
                	moveTo(  org.cocos2d.f.e.a(  targetPosition.a,  ScreenLayout.getBottomRowY() ), AnimationDirection.ANIMATION_TYPE_LEFT);
            	} else {
            		// else middle, move to target x
                	moveTo(  org.cocos2d.f.e.a(  targetPosition.a,  ScreenLayout.getBottomRowY() ), AnimationDirection.ANIMATION_TYPE_DOWN);
            	}
                break;
            case 5:
            	moveTo(  org.cocos2d.f.e.a(  targetPosition.a,  targetPosition.b ), AnimationDirection.ANIMATION_TYPE_DOWN);
                break;
        }
    }
}
