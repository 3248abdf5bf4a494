/*
 * Keeps one shared, lazily created record of the current run: stage, score, tap and chain
 * counters, the bonus flags and the chosen speed. The per-stage tuning is derived from stage on
 * each call: human and alien counts, scan delay, shutter duration and scroll speed. The last four
 * of these share five-stage tiers above stage 5. Actions are wrapped by createSpeedAction so that
 * gameSpeed scales them, and applySpeed lets an existing action follow a later speed change.
 * saveScore caps the score, keeps the best score in LocalStorage and submits any new record
 * online.
 */
package jp.zalleno.android.scanalien.game;

import org.cocos2d.actions.base.CCSpeed;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.f.g;
import org.cocos2d.nodes.c;

// Game state singleton: manages score, stage, timing, bonus, and speed
public final class GameState
{
	/**
	 * Created on the first getInstance call and dropped by resetInstance, so the next getInstance
	 * returns a fresh object with every counter at zero and speed X1.
	 */
	private static GameState sSharedInstance = null;
	
	private int stage;
	private int score;
	private int answerCount;
	private int wrongTapCount;
	private int chainCount;
	private int revealCount;
	private int arrivedCount;
	private int foundCount;
	private int alienCount;
	/**
	 * Set by applyBonus when no bonus is ready. Cleared by clearWaiting or when a bonus is
	 * consumed; canTriggerBonus requires it.
	 */
	private boolean isWaiting = false;
	private int humanCount;
	/**
	 * Set through setBonusReady and consumed by applyBonus; HumanSprite's tap handler sets it
	 * false when a tap breaks the chain.
	 */
	private boolean isBonusReady = false;
	private boolean isStartLogoShown = false;
	private boolean isTakingTaps;
	/**
	 * Package-visible and X1 by default; getSpeedFactor reads it again each time an action is
	 * wrapped or re-sped.
	 */
	GameSpeed gameSpeed = GameSpeed.GAME_SPEED_BUTTON_X1_TAG;
	/**
	 * Holds the absolute time from markStartTime, not an elapsed time; 0 means it was never
	 * marked.
	 */
	private long timeSinceStageStartInMillis;
	
	private GameState()
	{
		super();
	}
	
	public static float getFastSpeed()
	{
		return 2.0f;
	}
	
	public static float getSlowSpeed()
	{
		return 0.5f;
	}
	
	public static float getNormalSpeed()
	{
		return 1.0f;
	}
	
	private float getSpeedFactor()
	{
		// Only X2 maps to 2.0; X1 and any other value give the normal 1.0.
		float speedFactor = gameSpeed.getValue() == GameSpeed.GAME_SPEED_BUTTON_X2_TAG.getValue() ? getFastSpeed() : getNormalSpeed();
		return speedFactor;
	}
	
	// Format score to 4-digit string
	public static String formatScore(int score)
	{
		// Pads with zeros to at least four digits, e.g. 42 gives "0042", while 12345 keeps all
		// five digits.
		String formattedScore = String.format("%04d", score);
		return formattedScore;
	}
	
	// Singleton accessor
	public static GameState getInstance()
	{
		if (sSharedInstance == null)
		{
			sSharedInstance = new GameState();
		}
		
		return sSharedInstance;
	}
	
	// Destroy singleton (for restart)
	public static void resetInstance()
	{
		// Code still holding the old reference keeps using the old object; only later getInstance
		// calls see the new one.
		sSharedInstance = null;
	}
	
	// Increment answer counter
	public final void incrementAnswerCount()
	{
		answerCount += 1;
	}
	
	public final void incrementChainCount()
	{
		chainCount += 1;
	}
	
	public final void resetAlienCount()
	{
		alienCount = 0;
	}
	
	public final void resetHumanCount()
	{
		humanCount = 0;
	}
	
	public final boolean canTriggerBonus()
	{
		// Needs both the waiting flag set by applyBonus and at least 3 aliens in the wave.
		boolean canTrigger = isWaiting && alienCount >= 3;
		return canTrigger;
	}
	
	public final void applyBonus()
	{
		// When no bonus is ready this only starts waiting; humanCount is kept for later.
		if (!isBonusReady)
		{
			isWaiting = true;
			return;
		}
		
		// A ready bonus is consumed once: the wave's humans all become aliens.
		isBonusReady = false;
		isWaiting = false;
		// Example: alienCount 3 and humanCount 2 end as alienCount 5 and humanCount 0.
		alienCount += humanCount;
		humanCount = 0;
	}
	
	/**
	 * Must run before isWithinTime can return true; each call restarts the time window.
	 */
	public final void markStartTime()
	{
		timeSinceStageStartInMillis = System.currentTimeMillis();
	}
	
	public final boolean isWithinTime()
	{
		// Before markStartTime has run the field is 0, so the time is reported as out.
		if (timeSinceStageStartInMillis == 0)
		{
			return false;
		}
		
		long currentTimeInMillis = System.currentTimeMillis();
		// 300 ms per alien, e.g. alienCount 4 allows 1200 ms.
		long limitInMillis = (long)(300.0f * alienCount);
		long timeLapsedInMillis = currentTimeInMillis - timeSinceStageStartInMillis;
		
		// The bound is inclusive: with a 1200 ms limit, exactly 1200 ms elapsed still counts as
		// within time.
		if (timeLapsedInMillis <= limitInMillis)
		{
			return true;
		}
		
		return false;
	}
	
	// Human count per stage tier
	public final void computeHumanCount()
	{
		// Negative stages match no branch and leave humanCount at 0.
		int count = 0;
		
		// fixed counts for early stages
		if (stage == 0) { count = 2; }
		if (stage == 1) { count = 2; }
		if (stage == 2) { count = 3; }
		if (stage == 3) { count = 4; }
		if (stage == 4) { count = 4; }
		if (stage == 5) { count = 5; }
		
		if (stage > 5)
		{
			// From stage 6 the count equals the stage, e.g. stage 8 gives 8, up to the cap of 25
			// reached at stage 25.
			count = stage;
			
			if (count > 25)
			{
				count = 25;
			}
		}
		
		humanCount = count;
	}
	
	// Alien count grows as the stage rises
	public final void computeAlienCount()
	{
		// Stages 0 to 3 are tested one by one. A negative stage matches neither of the first two
		// branches and lands in the stage <= 10 branch.
		if (stage == 0 || stage == 1 || stage == 2 || stage == 3) {
			alienCount = 1;
		} else if (stage == 4 || stage == 5) {
			alienCount = 2;
		} else if (stage <= 10) {
			// randomRange(min, max) returns min plus nextInt(max - min), so max itself is never
			// returned. Stages 6 to 10 get 3 or 4 aliens, and stages above 30 get 13 to 15.
			alienCount = GameUtil.randomRange(3, 5);
		} else if (stage <= 15) {
			alienCount = GameUtil.randomRange(5, 7);
		} else if (stage <= 20) {
			alienCount = GameUtil.randomRange(7, 9);
		} else if (stage <= 25) {
			alienCount = GameUtil.randomRange(9, 11);
		} else if (stage <= 30) {
			alienCount = GameUtil.randomRange(11, 13);
		} else if (stage > 30) {
			alienCount = GameUtil.randomRange(13, 16);
		}
	}
	
	// Time a scanned shape shows; it decreases as the stage rises
	public final float getScanDelay()
	{
        float delay = 1.00f;

        // Stages 5 and below, including negative ones, keep the full 1.0 s.
        if (stage > 5) {
            if (stage <= 10) {
                delay = 0.80f;
            } else if (stage <= 15) {
                delay = 0.60f;
            } else if (stage <= 20) {
                delay = 0.40f;
            } else if (stage <= 25) {
                delay = 0.30f;
            } else if (stage <= 30) {
                delay = 0.20f;
            } else if (stage > 30) {
                delay = 0.10f;
            }
        }

        return delay;
   }
	
	// Shutter duration decreases as the stage rises
	public final float getShutterDuration()
	{
        // Same tier boundaries as getScanDelay: 6-10, 11-15, 16-20, 21-25, 26-30, above 30.
        float duration = 0.6f;

        if (stage > 5) {
            if (stage <= 10) {
                duration = 0.55f;
            } else if (stage <= 15) {
                duration = 0.50f;
            } else if (stage <= 20) {
                duration = 0.45f;
            } else if (stage <= 25) {
                duration = 0.40f;
            } else if (stage <= 30) {
                duration = 0.35f;
            } else if (stage > 30) {
                duration = 0.30f;
            }
        }

        return duration;
   }
	
	// Scroll speed of human sprites (faster on higher stages)
	public final float getScrollSpeed()
	{
        float speed = 200.0f;

        // The tier speed is multiplied by size.a over 320, e.g. with size.a 640 at stage 12, 240
        // becomes 480; HumanSprite divides move lengths by this value to get durations.
        g size = c.g().h();
        float widthScale = size.a / 320.0f;
        
        if (stage > 5) {
            if (stage <= 10) {
                speed = 220.0f;
            } else if (stage <= 15) {
                speed = 240.0f;
            } else if (stage <= 20) {
                speed = 260.0f;
            } else if (stage <= 25) {
                speed = 280.0f;
            } else if (stage <= 30) {
                speed = 300.0f;
            } else if (stage > 30) {
                speed = 320.0f;
            }
        }

        return speed * widthScale;
	}
	
	public final boolean isAdvanced()
	{
        return stage >= 15;
	}
	
	// Formatted strings for label display
	public final String getStageText()
	{
		String formattedStageText = String.format("%d", stage);
		return formattedStageText;
	}
	
	public final String getScoreText()
	{
		String formattedScoreText = formatScore(score);
		return formattedScoreText;
	}

    public final int getAlienCount()
    {
        return alienCount;
    }

    /**
     * action must be a CCIntervalAction, or the cast throws ClassCastException. The factor is read
     * once here, so a later gameSpeed change reaches this action only through applySpeed.
     */
    public final CCSpeed createSpeedAction(Object action)
    {
        float speedFactor = getSpeedFactor();
        CCSpeed speedAction = CCSpeed.a((CCIntervalAction) action, speedFactor);
        speedAction.a(888);
        return speedAction;    	
    }

    public final void setAlienCount(int alienCount)
    {
    	this.alienCount = alienCount;
    }

    public final void setGameSpeed(final GameSpeed gameSpeed)
    {
    	this.gameSpeed = gameSpeed;
    }

    public final void applySpeed(CCSpeed action)
    {
        float speedFactor = getSpeedFactor();
        action.setSpeed(speedFactor);
    }

    /**
     * Stores the argument as given: true makes a bonus ready and false cancels it.
     */
    public final void setBonusReady(boolean doReset)
    {
    	isBonusReady = doReset;
    }

    public final int getHumanCount()
    {
        return humanCount;
    }

    public final void setStartLogoShown(final boolean isStartLogoShown)
    {
    	this.isStartLogoShown = isStartLogoShown;
    }

    public final void setHumanCount(int humanCount)
    {
    	this.humanCount = humanCount;
    }

    public final int getAnswerCount()
    {
        return answerCount;
    }

    public final void setTakingTaps(final boolean isTakingTaps)
    {
        this.isTakingTaps = isTakingTaps;
    }

    public final int getChainCount()
    {
        return chainCount;
    }

    public final int getRevealCount()
    {
        return revealCount;
    }

    public final int getArrivedCount()
    {
        return arrivedCount;
    }

    public final int getFoundCount()
    {
        return foundCount;
    }

    // Save score to local storage and potentially post to scoreboard center
    public final boolean saveScore()
    {
		// Clamps the score field itself, not only the saved value, so getScoreText shows 9999
		// afterwards as well.
		if (score > 9999) {
			score = 9999;
		}
		
		// LocalStorage.getInstance uses its argument only when it builds the first instance.
		LocalStorage localStorage = LocalStorage.getInstance(c.b());
		int bestScore = localStorage.loadScore();
		boolean isNewRecord = false;
		
		// Ties do not count: a score equal to the stored best returns false and submits nothing.
		// Example: best 120 and score 150 stores 150, submits it and returns true.
		if (score <= bestScore)
		{
			return false;
		}
		
		// new record!
		localStorage.saveScore(score);			
		isNewRecord = true;		
		
		// Submit score to the online scoreboard center.
		if(score > 0 && score <= 9999){
			String keyString = "jp.zalleno.android.scanalien_scoreboard1";
			
			String tempScoreString = String.valueOf(score);
			jp.maru.scorecenter.a.c().a(keyString, tempScoreString);
		}		
        
        return isNewRecord;
    }

    public final int getWrongTapCount()
    {
        return wrongTapCount;
    }

    public final boolean isWaiting()
    {
        return isWaiting;
    }

    public final void clearWaiting()
    {
        isWaiting = false;
    }

    public final boolean isBonusReady()
    {
        return isBonusReady;
    }

    public final boolean isStartLogoShown()
    {
        return isStartLogoShown;
    }

    public final boolean isTakingTaps()
    {
        return isTakingTaps;
    }

    public final void incrementStage()
    {
        stage++;
    }

    public final void incrementScore()
    {
        score++;
    }

    public final void incrementWrongTapCount()
    {
        wrongTapCount++;
    }

    public final void resetRevealCount()
    {
        revealCount = 0;
    }

    public final void incrementRevealCount()
    {
        revealCount++;
    }

    public final void resetArrivedCount()
    {
        arrivedCount = 0;
    }

    public final void incrementArrivedCount()
    {
        arrivedCount++;
    }

    public final void resetFoundCount()
    {
        foundCount = 0;
    }

    public final void incrementFoundCount()
    {
        foundCount++;
    }

    /**
     * Both counters restart at 1 rather than 0.
     */
    public final void resetChain()
    {
        answerCount = 1;
        chainCount = 1;
    }
}
