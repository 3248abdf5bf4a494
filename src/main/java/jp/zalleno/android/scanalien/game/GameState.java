package jp.zalleno.android.scanalien.game;

import android.content.Context;

import jp.zalleno.android.scanalien.MainActivity;

import org.cocos2d.actions.base.CCSpeed;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.f.g;
import org.cocos2d.nodes.c;

// Game state singleton: manages score, stage, timing, bonus, and speed
public final class GameState
{
	private static GameState sSharedInstance = null;
	
	private int stage;
	private int score;
	private int answerCount;
	private int correctCount;
	private int chainCount;
	private int tapCount;
	private int missCount;
	private int comboCount;
	private int waitTime;
	private boolean isWaiting = false;
	private int pendingBonus;
	private boolean isBonusReady = false;
	private boolean isHintShown = false;
	private boolean isPaused;
	GameSpeed gameSpeed = GameSpeed.GAME_SPEED_BUTTON_X1_TAG;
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
		// Only X2 maps to the fast speed; every other value runs at 1.0, so getSlowSpeed is never
		// chosen here.
		float speedFactor = gameSpeed.getValue() == GameSpeed.GAME_SPEED_BUTTON_X2_TAG.getValue() ? getFastSpeed() : getNormalSpeed();
		return speedFactor;
	}
	
	// Format score to 4-digit string
	public static String formatScore(int score)
	{
		// Pads to four digits: 42 becomes "0042". Values above 9999 print wider, which saveScore
		// avoids by clamping.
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
		// The next getInstance call builds a fresh object with zeroed counters and speed X1.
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
	
	public final void resetWaitTime()
	{
		waitTime = 0;
	}
	
	public final void resetPendingBonus()
	{
		pendingBonus = 0;
	}
	
	public final boolean canTriggerBonus()
	{
		// Needs both the waiting flag set by toggleBonus and at least 3 units of wait time.
		boolean canTrigger = isWaiting && waitTime >= 3;
		return canTrigger;
	}
	
	public final void toggleBonus()
	{
		// When no bonus is ready this only starts waiting; pendingBonus is kept for later.
		if (!isBonusReady)
		{
			isWaiting = true;
			return;
		}
		
		// A ready bonus is consumed once: its points go into waitTime and the pending value is
		// cleared.
		isBonusReady = false;
		isWaiting = false;
		waitTime += pendingBonus;
		pendingBonus = 0;
	}
	
	public final void markStartTime()
	{
		timeSinceStageStartInMillis = System.currentTimeMillis();
	}
	
	public final boolean isWithinTime()
	{
		// Zero means markStartTime was never called on this instance.
		if (timeSinceStageStartInMillis == 0)
		{
			return false;
		}
		
		long currentTimeInMillis = System.currentTimeMillis();
		// 300 ms per unit of wait time, e.g. waitTime 4 allows 1200 ms.
		long limitInMillis = (long)(300.0f * waitTime);
		long timeLapsedInMillis = currentTimeInMillis - timeSinceStageStartInMillis;
		
		if (timeLapsedInMillis <= limitInMillis)
		{
			return true;
		}
		
		return false;
	}
	
	// Bonus point calculation per stage tier
	public final void computeBonus()
	{
		// Stages 0-5 use the fixed table. Later stages give the stage number capped at 25, e.g. 12
		// gives 12 and 40 gives 25. Negative stages leave 0.
		int bonus = 0;
		
		// special bonuses for early stages
		if (stage == 0) { bonus = 2; }
		if (stage == 1) { bonus = 2; }
		if (stage == 2) { bonus = 3; }
		if (stage == 3) { bonus = 4; }
		if (stage == 4) { bonus = 4; }
		if (stage == 5) { bonus = 5; }
		
		if (stage > 5)
		{
			bonus = stage;
			
			if (bonus > 25)
			{
				bonus = 25;
			}
		}
		
		pendingBonus = bonus;
	}
	
	// Wait time grows as the stage rises
	public final void computeWaitTime()
	{
		// randomRange excludes its upper bound, so stages 6-10 give 3 or 4, and stages above 30
		// give 13 to 15.
		if (stage == 0 || stage == 1 || stage == 2 || stage == 3) {
			waitTime = 1;
		} else if (stage == 4 || stage == 5) {
			waitTime = 2;
		} else if (stage <= 10) {
			waitTime = GameUtil.randomRange(3, 5);
		} else if (stage <= 15) {
			waitTime = GameUtil.randomRange(5, 7);
		} else if (stage <= 20) {
			waitTime = GameUtil.randomRange(7, 9);
		} else if (stage <= 25) {
			waitTime = GameUtil.randomRange(9, 11);
		} else if (stage <= 30) {
			waitTime = GameUtil.randomRange(11, 13);
		} else if (stage > 30) {
			waitTime = GameUtil.randomRange(13, 16);
		}
	}
	
	// Bonus scale decreases as the stage rises
	public final float getBonusScale()
	{
        float bonusScale = 1.00f;

        // Stages 5 and below, including negative ones, keep the full scale of 1.0.
        if (stage > 5) {
            if (stage <= 10) {
                bonusScale = 0.80f;
            } else if (stage <= 15) {
                bonusScale = 0.60f;
            } else if (stage <= 20) {
                bonusScale = 0.40f;
            } else if (stage <= 25) {
                bonusScale = 0.30f;
            } else if (stage <= 30) {
                bonusScale = 0.20f;
            } else if (stage > 30) {
                bonusScale = 0.10f;
            }
        }

        return bonusScale;
   }
	
	// Time factor decreases as the stage rises
	public final float getTimeFactor()
	{
        // Same tier boundaries as getBonusScale: 6-10, 11-15, 16-20, 21-25, 26-30, above 30.
        float timeFactor = 0.6f;

        if (stage > 5) {
            if (stage <= 10) {
                timeFactor = 0.55f;
            } else if (stage <= 15) {
                timeFactor = 0.50f;
            } else if (stage <= 20) {
                timeFactor = 0.45f;
            } else if (stage <= 25) {
                timeFactor = 0.40f;
            } else if (stage <= 30) {
                timeFactor = 0.35f;
            } else if (stage > 30) {
                timeFactor = 0.30f;
            }
        }

        return timeFactor;
   }
	
	// Scroll speed of human sprites (faster on higher stages)
	public final float getScrollSpeed()
	{
        float timeFactor = 200.0f;

        g size = c.g().h();
        // Used as units per second, scaled by width/320: stage 3 on a 640-wide screen gives 200 *
        // 2 = 400.
        float widthScale = size.a / 320.0f;
        
        if (stage > 5) {
            if (stage <= 10) {
                timeFactor = 220.0f;
            } else if (stage <= 15) {
                timeFactor = 240.0f;
            } else if (stage <= 20) {
                timeFactor = 260.0f;
            } else if (stage <= 25) {
                timeFactor = 280.0f;
            } else if (stage <= 30) {
                timeFactor = 300.0f;
            } else if (stage > 30) {
                timeFactor = 320.0f;
            }
        }

        float adjustedFactor = timeFactor * widthScale;
        
        return adjustedFactor;
	}
	
	public final boolean isAdvanced()
	{
        // True from stage 15 upward.
        boolean low = stage < 15;
        return !low;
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

    public final int getWaitTime()
    {
        return waitTime;
    }

    public final CCSpeed createSpeedAction(Object action)
    {
        float speedFactor = getSpeedFactor();
        // The wrapped action must be a CCIntervalAction; any other type fails the cast.
        CCSpeed speedAction = CCSpeed.a((CCIntervalAction) action, speedFactor);
        speedAction.a(888);
        return speedAction;    	
    }

    public final void setWaitTime(int waitTime)
    {
    	this.waitTime = waitTime;
    }

    public final void setGameSpeed(final GameSpeed gameSpeed)
    {
    	this.gameSpeed = gameSpeed;
    }

    public final void applySpeed(CCSpeed action)
    {
        // Lets an already running speed action follow a later setGameSpeed call.
        float speedFactor = getSpeedFactor();
        action.setSpeed(speedFactor);
    }

    public final void setBonusReady(boolean doReset)
    {
    	isBonusReady = doReset;
    }

    public final int getPendingBonus()
    {
        return pendingBonus;
    }

    public final void setHintShown(final boolean isHintShown)
    {
    	this.isHintShown = isHintShown;
    }

    public final void setPendingBonus(int pendingBonus)
    {
    	this.pendingBonus = pendingBonus;
    }

    public final int getAnswerCount()
    {
        return answerCount;
    }

    public final void setPaused(final boolean isPaused)
    {
        this.isPaused = isPaused;
    }

    public final int getChainCount()
    {
        return chainCount;
    }

    public final int getTapCount()
    {
        return tapCount;
    }

    public final int getMissCount()
    {
        return missCount;
    }

    public final int getComboCount()
    {
        return comboCount;
    }

    // Save score to local storage and potentially post to scoreboard center
    public final boolean saveScore()
    {
		// The clamp keeps the stored and posted score within four digits.
		if (score > 9999) {
			score = 9999;
		}
		
		c cocos2dInstance = c.g();
		Context context = cocos2dInstance.b();
		
		// The Context from c.g().b() must be a MainActivity, or the cast throws.
		MainActivity mainActivity = (MainActivity) context;
		LocalStorage localStorage = LocalStorage.getInstance(mainActivity);
		int bestScore = localStorage.loadScore();
		boolean isNewRecord = false;
		
		// Only a strictly higher score is saved. A tie with the best returns false and posts
		// nothing.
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

    public final int getCorrectCount()
    {
        return correctCount;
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

    public final boolean isHintShown()
    {
        return isHintShown;
    }

    public final boolean isPaused()
    {
        return isPaused;
    }

    public final void incrementStage()
    {
        stage++;
    }

    public final void incrementScore()
    {
        score++;
    }

    public final void incrementCorrectCount()
    {
        correctCount++;
    }

    public final void resetTapCount()
    {
        tapCount = 0;
    }

    public final void incrementTapCount()
    {
        tapCount++;
    }

    public final void resetMissCount()
    {
        missCount = 0;
    }

    public final void incrementMissCount()
    {
        missCount++;
    }

    public final void resetComboCount()
    {
        comboCount = 0;
    }

    public final void incrementComboCount()
    {
        comboCount++;
    }

    public final void startGame()
    {
        // Answer and chain counters start at 1. Score, stage and the other counters keep their
        // values until reset.
        answerCount = 1;
        chainCount = 1;
    }
}
