package jp.zalleno.android.scanalien;

import java.util.List;

import jp.zalleno.android.scanalien.background.GameLayer;
import jp.zalleno.android.scanalien.background.HudLayer;
import jp.zalleno.android.scanalien.background.PauseLayer;
import jp.zalleno.android.scanalien.game.GameState;
import jp.zalleno.android.scanalien.game.HumanSprite;
import jp.zalleno.android.scanalien.game.Watchman;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class GameJobsTest extends GameTestBase {
    private String hudScore() {
        return first(org.cocos2d.nodes.g.class, first(HudLayer.class, screen())).getText();
    }

    @Test
    public void startOpensTheGameAndWaveOne() {
        start();
        press(0);
        assertTrue(screen() instanceof GameLayer);
        org.cocos2d.nodes.g waveNumber = first(org.cocos2d.nodes.g.class, screen());
        assertEquals("1", waveNumber.getText());
        float before = centre(waveNumber)[0];
        idle(0.5);
        assertTrue(centre(waveNumber)[0] > before);
        waitFor(() -> !all(HumanSprite.class, screen()).isEmpty(), 5);
    }

    @Test
    public void tappingAllAliensScoresAndStartsTheNextWave() {
        startGame();
        List<HumanSprite> aliens = entries(true);
        List<HumanSprite> humans = entries(false);
        tapAliens();
        assertEquals(String.format("%04d", aliens.size()), hudScore());
        assertEquals(aliens.size(), all(Watchman.class, screen()).size());
        idle(0.1);
        assertEquals("2", first(org.cocos2d.nodes.g.class, screen()).getText());
        waitFor(() -> aliens.get(0).B() == null && humans.get(0).B() == null, 10);
        waitForTaps();
        assertTrue(all(Watchman.class, screen()).isEmpty());
    }
}
