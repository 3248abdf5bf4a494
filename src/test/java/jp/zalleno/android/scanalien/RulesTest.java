/*
 * Checks GameState's rules directly, without playing. It covers the difficulty tiers for stages 0
 * to 32, the bonus conditions, the tap time window, saving and clamping of the best score, and the
 * boot-count prompt flags. It also checks which HUD node a lost life replaces.
 */
package jp.zalleno.android.scanalien;

import jp.zalleno.android.scanalien.background.HudLayer;
import jp.zalleno.android.scanalien.game.GameState;
import jp.zalleno.android.scanalien.game.LocalStorage;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class RulesTest extends GameTestBase {
    private static GameState stateAt(int stage) {
        // Each call starts from a fresh singleton and reaches the stage by calling incrementStage
        // that many times.
        GameState.resetInstance();
        GameState state = GameState.getInstance();
        for (int i = 0; i < stage; i++) {
            state.incrementStage();
        }
        return state;
    }

    @Test
    public void tiersFollowTheStage() {
        float[] scanDelays = {1.0f, 0.8f, 0.6f, 0.4f, 0.3f, 0.2f, 0.1f};
        float[] shutterDurations = {0.6f, 0.55f, 0.5f, 0.45f, 0.4f, 0.35f, 0.3f};
        int[][] aliens = {{2, 2}, {3, 4}, {5, 6}, {7, 8}, {9, 10}, {11, 12}, {13, 15}};
        int[] earlyHumans = {2, 2, 3, 4, 4, 5};
        for (int stage = 0; stage <= 32; stage++) {
            // Stages 0 to 5 are tier 0. After that, (stage - 1) / 5 is capped at 6: stage 6 gives
            // 1, 11 gives 2, and 31 and 32 give 6.
            int tier = stage <= 5 ? 0 : Math.min(6, (stage - 1) / 5);
            GameState state = stateAt(stage);
            assertEquals("scan " + stage, scanDelays[tier], state.getScanDelay(), 1e-6);
            assertEquals("shutter " + stage, shutterDurations[tier], state.getShutterDuration(), 1e-6);
            // Advanced play starts at stage 15.
            assertEquals("advanced " + stage, stage >= 15, state.isAdvanced());
            state.computeHumanCount();
            // Up to stage 5 the count comes from earlyHumans, then it equals the stage capped at
            // 25: stage 12 gives 12, stage 30 gives 25.
            assertEquals("humans " + stage, stage <= 5 ? earlyHumans[stage] : Math.min(25, stage), state.getHumanCount());
            // The alien count is drawn at random, so 20 draws check the range. Stages 0 to 3
            // always give exactly 1, and stages 4 and 5 give 2.
            for (int i = 0; i < 20; i++) {
                state.computeAlienCount();
                int min = stage <= 3 ? 1 : aliens[tier][0];
                int max = stage <= 3 ? 1 : aliens[tier][1];
                assertTrue("aliens " + stage, state.getAlienCount() >= min && state.getAlienCount() <= max);
            }
        }
    }

    @Test
    public void bonusWaitsForThreeAliensAndTurnsIntoAnAllAlienWave() {
        GameState state = stateAt(6);
        state.setAlienCount(2);
        // With only 2 aliens, applyBonus just marks the state as waiting.
        state.applyBonus();
        assertTrue(state.isWaiting());
        assertFalse(state.canTriggerBonus());
        state.setAlienCount(3);
        // The bonus can trigger only while waiting and with at least 3 aliens.
        assertTrue(state.canTriggerBonus());
        state.clearWaiting();
        assertFalse(state.canTriggerBonus());

        state.setBonusReady(true);
        state.setHumanCount(6);
        state.applyBonus();
        // When the bonus is ready, the humans become aliens: 3 + 6 = 9 aliens and 0 humans. Both
        // flags are cleared.
        assertEquals(9, state.getAlienCount());
        assertEquals(0, state.getHumanCount());
        assertFalse(state.isBonusReady());
        assertFalse(state.isWaiting());
    }

    @Test
    public void tapsCountAsInTimeFor300MillisecondsAnAlien() throws InterruptedException {
        GameState state = stateAt(6);
        state.setAlienCount(2);
        // Before markStartTime nothing counts as in time.
        assertFalse(state.isWithinTime());
        state.markStartTime();
        assertTrue(state.isWithinTime());
        // With 2 aliens the window is 600 ms, so a 650 ms sleep falls outside it.
        Thread.sleep(650);
        assertFalse(state.isWithinTime());
    }

    @Test
    public void onlyAHigherScoreIsSavedAndPostedClampedToFourDigits() {
        start();
        GameState state = stateAt(0);
        for (int i = 0; i < 3; i++) {
            state.incrementScore();
        }
        assertTrue(state.saveScore());
        assertEquals(3, LocalStorage.getInstance(activity).loadScore());
        assertTrue(TitleJobsTest.logged("ScoreCenter", "post jp.zalleno.android.scanalien_scoreboard1 3"));
        // An equal score is neither saved nor posted again, so the second save returns false.
        assertFalse(state.saveScore());
        state = stateAt(0);
        for (int i = 0; i < 10005; i++) {
            state.incrementScore();
        }
        assertTrue(state.saveScore());
        // 10005 points are stored and shown as 9999.
        assertEquals(9999, LocalStorage.getInstance(activity).loadScore());
        assertEquals("9999", state.getScoreText());
    }

    @Test
    public void bootPromptFlagsStartSetFromTheThirdAndSixthBoots() throws Exception {
        for (int count : new int[] {0, 2, 3, 5, 6, 9}) {
            resetSingletons();
            TitleJobsTest.savePrefs("local_boot_count", count);
            LocalStorage storage = LocalStorage.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
            // The flags are read from the stored count when the instance is built: 3 or more sets
            // the first flag, 6 or more the second.
            assertEquals(count >= 3, storage.isFirstLaunchDone());
            assertEquals(count >= 6, storage.isRatingPrompted());
        }
    }

    @Test
    public void hudLosesTheFirstThenTheSecondLife() {
        start();
        HudLayer hud = new HudLayer();
        CCNode first = hud.f(0);
        CCNode second = hud.f(1);
        hud.loseLife(1);
        // Losing life 1 swaps the node f(0) returns for a new one at the same x and leaves f(1)
        // untouched. Life 2 then does the same for f(1).
        assertNotSame(first, hud.f(0));
        assertEquals(first.w().a, hud.f(0).w().a, 0);
        assertSame(second, hud.f(1));
        hud.loseLife(2);
        assertNotSame(second, hud.f(1));
        assertEquals(second.w().a, hud.f(1).w().a, 0);
    }
}
