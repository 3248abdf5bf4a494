/*
 * End-to-end tests that play through GameTestBase with touches, keys and simulated time. They
 * cover the first wave, reveals, scoring, lives, the bonus wave, the speed toggle, pause, the back
 * key, game over and sounds. Menu items are found by tag: 0 starts or retries, 1 resumes or goes
 * to the title, and 2 opens the app list. Aliens are always tapped in reveal order through
 * tapAliens.
 */
package jp.zalleno.android.scanalien;

import java.util.List;

import jp.zalleno.android.scanalien.background.GameLayer;
import jp.zalleno.android.scanalien.background.HudLayer;
import jp.zalleno.android.scanalien.background.PauseLayer;
import jp.zalleno.android.scanalien.game.GameState;
import jp.zalleno.android.scanalien.game.HumanSprite;
import jp.zalleno.android.scanalien.game.Watchman;

import jp.zalleno.android.scanalien.menu.GameOverLayer;
import jp.zalleno.android.scanalien.menu.TitleLayer;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameJobsTest extends GameTestBase {
    /**
     * Takes the first node of that type under the HUD layer, walking depth-first.
     */
    private String hudScore() {
        return first(org.cocos2d.nodes.g.class, first(HudLayer.class, screen())).getText();
    }

    @Test
    public void startOpensTheGameAndWaveOne() {
        start();
        // Tag 0 on the title starts a game.
        press(0);
        assertTrue(screen() instanceof GameLayer);
        org.cocos2d.nodes.g waveNumber = first(org.cocos2d.nodes.g.class, screen());
        assertEquals("1", waveNumber.getText());
        float before = centre(waveNumber)[0];
        idle(0.5);
        // The wave number's centre moves right over half a second, so it animates in rather than
        // appearing in place.
        assertTrue(centre(waveNumber)[0] > before);
        waitFor(() -> !all(HumanSprite.class, screen()).isEmpty(), 5);
    }

    @Test
    public void tappingAllAliensScoresAndStartsTheNextWave() {
        startGame();
        List<HumanSprite> aliens = entries(true);
        List<HumanSprite> humans = entries(false);
        tapAliens();
        // Each alien adds one point, shown zero-padded to four digits, for example 3 aliens give
        // "0003".
        assertEquals(String.format("%04d", aliens.size()), hudScore());
        // One Watchman is spawned for every tapped alien.
        assertEquals(aliens.size(), all(Watchman.class, screen()).size());
        idle(0.1);
        assertEquals("2", first(org.cocos2d.nodes.g.class, screen()).getText());
        waitFor(() -> aliens.get(0).B() == null && humans.get(0).B() == null, 10);
        waitForTaps();
        // By the time the next wave takes taps, every watchman has walked off and been removed.
        assertTrue(all(Watchman.class, screen()).isEmpty());
    }

    private CCNode life(int tag) {
        return first(HudLayer.class, screen()).f(tag);
    }

    private org.cocos2d.menus.b pauseButton() {
        return first(org.cocos2d.menus.f.class, screen().E().get(1));
    }

    private org.cocos2d.menus.g speedToggle() {
        return first(org.cocos2d.menus.g.class, screen());
    }

    @Test
    public void aWaveRevealsEntriesOneAtATimeThenTakesTaps() {
        start();
        press(0);
        CCProgressTimer shutter = first(CCProgressTimer.class, screen());
        waitFor(() -> shutter.E() != null, 10);
        // Right after the first shutter step only one entry is on screen, so entries are revealed
        // one at a time.
        assertEquals(1, all(HumanSprite.class, screen()).size());
        waitFor(() -> GameState.getInstance().isStartLogoShown(), 60);
        List<HumanSprite> placed = all(HumanSprite.class, screen());
        // Once the start logo shows, the screen holds exactly alienCount + humanCount entries.
        assertEquals(GameState.getInstance().getAlienCount() + GameState.getInstance().getHumanCount(), placed.size());
        for (HumanSprite entry : placed) {
            assertEquals(entry.getTargetPosition().a, entry.w().a, 0.01);
            assertEquals(entry.getTargetPosition().b, entry.w().b, 0.01);
            // Every entry already stands on its target, within 0.01, but is not tappable until
            // taps are taken.
            assertFalse(entry.isInteractive());
        }
        waitForTaps();
        assertTrue(placed.get(0).isInteractive());
    }

    @Test
    public void wrongTapsCostLivesThenEndTheGame() {
        startGame();
        CCNode firstLife = life(0);
        touch(entries(false).get(0));
        // A wrong tap replaces the first life node with a new one.
        assertNotSame(firstLife, life(0));
        assertEquals(null, firstLife.B());
        touch(entries(false).get(0));
        idle(0.1);
        // A second wrong tap ends the game, so a game has two lives.
        assertTrue(screen() instanceof GameOverLayer);
    }

    @Test
    public void bonusNeedsTheRevealOrderAndNoTouchDuringTheStartLogo() {
        startGame();
        // Plays at double speed so the waves below pass in less simulated time.
        touch(speedToggle());
        // Loops wave by wave until a wave has at least 3 aliens, which RulesTest shows is the
        // minimum for the bonus.
        while (GameState.getInstance().getAlienCount() < 3) {
            tapAliens();
            idle(0.1);
            waitForTaps();
        }
        tapAliens();
        ShadowSoundPool sounds = shadowOf(org.cocos2d.e.a.a().getSoundPool());
        // Tapping those aliens in reveal order and in time plays the bonus sound.
        assertTrue(sounds.wasResourcePlayed(R.raw.eco02_a));
        waitFor(() -> GameState.getInstance().isStartLogoShown(), 60);
        waitForTaps();
        // The next wave has no humans and only aliens.
        assertTrue(entries(false).isEmpty());
        assertFalse(entries(true).isEmpty());
        tapAliens();
        idle(0.1);
        waitFor(() -> GameState.getInstance().isStartLogoShown(), 60);
        // A touch while the start logo is up disqualifies the bonus, so no bonus sound plays and
        // humans return.
        touch(1, 1);
        waitForTaps();
        sounds.clearPlayed();
        tapAliens();
        idle(0.1);
        assertFalse(sounds.wasResourcePlayed(R.raw.eco02_a));
        waitForTaps();
        assertFalse(entries(false).isEmpty());
    }

    @Test
    public void speedButtonSwitchesTheRunningMoves() {
        start();
        press(0);
        waitFor(() -> !all(HumanSprite.class, screen()).isEmpty(), 5);
        HumanSprite entry = all(HumanSprite.class, screen()).get(0);
        idle(0.1);
        float start = entry.w().a;
        idle(0.2);
        float normal = entry.w().a - start;
        touch(speedToggle());
        assertEquals(2, speedToggle().f().F());
        start = entry.w().a;
        idle(0.2);
        // Over the same 0.2 s the entry moves about twice as far, with 20% tolerance: if normal
        // were 10 points, 18 to 22 passes.
        assertEquals(2 * normal, entry.w().a - start, normal * 0.2);
    }

    @Test
    public void pauseStopsEverythingUntilCancelOrBackAndTitleResets() {
        startGame();
        tapAliens();
        CCNode waveNumber = first(org.cocos2d.nodes.g.class, screen());
        PauseLayer pause = first(PauseLayer.class, screen());
        touch(pauseButton());
        assertTrue(pause.isVisible());
        float x = centre(waveNumber)[0];
        idle(1);
        // While paused, the wave number stays exactly where it was.
        assertEquals(x, centre(waveNumber)[0], 0);
        // Tag 1 cancels the pause, and movement resumes.
        press(1);
        assertFalse(pause.isVisible());
        idle(0.2);
        assertTrue(centre(waveNumber)[0] > x);
        touch(pauseButton());
        // The back key also closes the pause screen and stays in the game.
        back();
        assertFalse(pause.isVisible());
        assertTrue(screen() instanceof GameLayer);
        touch(pauseButton());
        press(0);
        assertTrue(screen() instanceof TitleLayer);
        // Tag 0 on the pause screen goes to the title and resets the score to "0000".
        assertEquals("0000", GameState.getInstance().getScoreText());
    }

    @Test
    public void backKeyDuringAGameGoesToTheTitle() {
        startGame();
        // In a game, back leaves at once, with no dialog.
        back();
        assertTrue(screen() instanceof TitleLayer);
    }

    /**
     * Needs a wave that takes taps and still has a human to tap twice, which uses up both lives.
     */
    private void loseGame() {
        waitForTaps();
        touch(entries(false).get(0));
        touch(entries(false).get(0));
        idle(0.1);
        assertTrue(screen() instanceof GameOverLayer);
    }

    @Test
    public void gameOverSavesAndPostsANewBestThenOffersRetryTitleAndApps() {
        startGame();
        int aliens = entries(true).size();
        tapAliens();
        idle(0.1);
        loseGame();
        assertEquals(String.format("%04d", aliens), first(org.cocos2d.nodes.g.class, screen()).getText());
        // The best score is stored under local_score in that preferences file and also posted to
        // the scoreboard.
        assertEquals(aliens, activity.getSharedPreferences("jp.zalleno.android.scanalien.localfile", 0).getInt("local_score", 0));
        assertTrue(TitleJobsTest.logged("ScoreCenter", "post jp.zalleno.android.scanalien_scoreboard1 " + aliens));
        // Tag 2 on the game-over screen opens the developer app list.
        press(2);
        assertEquals("market://search?q=jp.zalleno.android", shadowOf(activity).getNextStartedActivity().getData().toString());
        back();
        assertTrue(screen() instanceof TitleLayer);
        press(0);
        loseGame();
        // The second game scores 0, so the saved best stays at the earlier value.
        assertEquals(aliens, activity.getSharedPreferences("jp.zalleno.android.scanalien.localfile", 0).getInt("local_score", 0));
        // Tag 0 on the game-over screen retries straight into a new game, and tag 1 goes to the
        // title.
        press(0);
        assertTrue(screen() instanceof GameLayer);
        loseGame();
        press(1);
        assertTrue(screen() instanceof TitleLayer);
    }

    @Test
    public void soundsPlayOnButtonsScansAndTaps() {
        startGame();
        ShadowSoundPool sounds = shadowOf(org.cocos2d.e.a.a().getSoundPool());
        // Starting a game plays the button sound and the scan sound.
        assertTrue(sounds.wasResourcePlayed(R.raw.cursor27));
        assertTrue(sounds.wasResourcePlayed(R.raw.kyun1));
        touch(entries(false).get(0));
        // A wrong tap plays only the miss sound; success comes only from an alien.
        assertTrue(sounds.wasResourcePlayed(R.raw.miss));
        assertFalse(sounds.wasResourcePlayed(R.raw.success));
        touch(entries(true).get(0));
        assertTrue(sounds.wasResourcePlayed(R.raw.success));
    }
}
