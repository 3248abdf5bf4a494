/*
 * Tests the title screen: the best score shown, counting boots, help, ranking, the app list, the
 * icon row, the exit dialog and the prompts on the third and sixth boot. The helpers write stored
 * values before start, search Robolectric's log and read the activity the test started. They also
 * confirm the latest dialog.
 */
package jp.zalleno.android.scanalien;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

import jp.zalleno.android.scanalien.menu.HelpLayer;
import jp.zalleno.android.scanalien.menu.TitleLayer;

import org.cocos2d.menus.CCMenu;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TitleJobsTest extends GameTestBase {
    static void savePrefs(String key, int value) {
        // commit writes at once, so the value is in place before start reads it.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("jp.zalleno.android.scanalien.localfile", Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }

    static boolean logged(String tag, String text) {
        // Matches if any log entry for the tag contains the text, not only the last one.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private String nextStartedUri() {
        // Takes the next started intent off the queue and checks it is a view action.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData().toString();
    }

    private void answerYes() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Clicking Yes runs the dialog's positive listener from MainActivity.confirm.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0.1);
    }

    @Test
    public void startShowsTheTitleWithTheBestScore() {
        savePrefs("local_score", 42);
        start();
        assertTrue(screen() instanceof TitleLayer);
        // A stored 42 appears as "0042".
        assertEquals("0042", first(org.cocos2d.nodes.g.class, screen()).getText());
        // The first start stores a boot count of 1.
        assertEquals(1, activity.getSharedPreferences("jp.zalleno.android.scanalien.localfile", 0)
                .getInt("local_boot_count", 0));
        assertTrue(org.cocos2d.e.a.a().getSoundPool() != null);
    }

    @Test
    public void helpOpensAndReturnsByTouchOrBackKey() {
        start();
        // Tag 3 opens help. Any touch or the back key returns to the title.
        press(3);
        assertTrue(screen() instanceof HelpLayer);
        touch(320, 480);
        idle(0.1);
        assertTrue(screen() instanceof TitleLayer);
        press(3);
        back();
        assertTrue(screen() instanceof TitleLayer);
    }

    @Test
    public void rankingShowsTheScoreboard() {
        start();
        press(1);
        assertTrue(logged("ScoreCenter", "show jp.zalleno.android.scanalien_scoreboard1"));
    }

    @Test
    public void appsOpensTheDeveloperAppList() {
        start();
        press(2);
        assertEquals("market://search?q=jp.zalleno.android", nextStartedUri());
    }

    @Test
    public void iconRowOpensAdsAndTheOfferWall() {
        start();
        // The third to sixth menus form the icon row. Their centres sit at x = 80, 240, 400 and
        // 560, within 1 point, and below y = 160.
        List<CCMenu> icons = all(CCMenu.class, screen()).subList(2, 6);
        for (int index = 0; index < 4; index++) {
            float[] point = centre(first(org.cocos2d.menus.f.class, icons.get(index)));
            assertEquals(80 + 160 * index, point[0], 1);
            assertTrue(point[1] < 160);
        }
        touch(first(org.cocos2d.menus.f.class, icons.get(1)));
        assertTrue(logged("IconAd", "open ad 1"));
        touch(first(org.cocos2d.menus.f.class, icons.get(3)));
        assertTrue(logged("OfferWall", "show offer wall"));
    }

    @Test
    public void backKeyAsksToExitAndYesCloses() {
        start();
        back();
        answerYes();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thirdStartAsksForAReviewAndSixthRecommendsOtherApps() throws Exception {
        // A stored 2 becomes 3 on start, so the review dialog opens, and Yes opens this package's
        // store page.
        savePrefs("local_boot_count", 2);
        start();
        answerYes();
        assertEquals("market://details?id=jp.zalleno.android.scanalien", nextStartedUri());
        // Destroys the first activity and clears the singletons so the next start reads the new
        // stored count. A stored 5 becomes 6 and brings up the other-apps dialog.
        finish();
        resetSingletons();
        savePrefs("local_boot_count", 5);
        start();
        answerYes();
        assertEquals("market://search?q=jp.zalleno.android", nextStartedUri());
    }
}
