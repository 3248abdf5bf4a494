/*
 * Base class that runs MainActivity under Robolectric and plays it like a user. Each test first
 * clears the static singletons, then builds the activity. Time only moves when idle advances the
 * main looper, so waitFor polls in small steps. Nodes are found by walking the cocos2d tree, and
 * their centres are mapped to window points. Those points are then turned into touch events on the
 * content view.
 */
package jp.zalleno.android.scanalien;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.zalleno.android.scanalien.game.GameState;
import jp.zalleno.android.scanalien.game.HumanSprite;
import jp.zalleno.android.scanalien.game.LocalStorage;
import jp.zalleno.android.scanalien.game.NodeHolder;

import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity and plays it the way a player does: touches on the view, keys, time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetSingletons() throws Exception {
        // Singletons survive between tests in one JVM, so GameState, LocalStorage and NodeHolder
        // are reset. Otherwise stored scores, boot counts or stage counters would carry over.
        GameState.resetInstance();
        for (Class<?> type : new Class<?>[] {LocalStorage.class, NodeHolder.class}) {
            // Clears the private static sSharedInstance by reflection, so the next getInstance
            // builds a new object.
            Field field = type.getDeclaredField("sSharedInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void finish() {
        if (controller != null) {
            // Runs the remaining lifecycle in order, so MainActivity.onDestroy and its cleanup
            // happen after every test.
            controller.pause().stop().destroy();
        }
    }

    protected void start() {
        // setup takes the activity through create, start and resume. The short idle that follows
        // lets the title scene come up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(0.1);
    }

    protected void idle(double seconds) {
        // Moves the main looper's clock forward by the given time, for example 0.25 becomes 250
        // ms. Scheduled work that falls due in that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected void waitFor(BooleanSupplier condition, double maxSeconds) {
        // Polls every 0.05 s of simulated time and fails with "timed out" once the waited time
        // reaches maxSeconds. A 5 s limit allows about 100 polls.
        for (double waited = 0; !condition.getAsBoolean(); waited += 0.05) {
            assertTrue("timed out", waited < maxSeconds);
            idle(0.05);
        }
    }

    /** The running screen's layer. */
    protected static CCNode screen() {
        return org.cocos2d.nodes.c.g().runningScene().E().get(0);
    }

    /**
     * Collects depth-first and in pre-order, each node before its own descendants, and never
     * includes the root itself. first relies on this order.
     */
    protected static <T extends CCNode> List<T> all(Class<T> type, CCNode root) {
        List<T> found = new ArrayList<>();
        List<CCNode> children = root.E();
        if (children != null) {
            for (CCNode child : children) {
                if (type.isInstance(child)) {
                    found.add(type.cast(child));
                }
                found.addAll(all(type, child));
            }
        }
        return found;
    }

    protected static <T extends CCNode> T first(Class<T> type, CCNode root) {
        // Throws when nothing matches, so a missing node fails the test.
        return all(type, root).get(0);
    }

    /** The node's centre in window points (origin bottom-left). */
    protected static float[] centre(CCNode node) {
        org.cocos2d.f.f box = node.v();
        // Starts from the midpoint of the node's box, for example origin (10,20) and size (40,60)
        // give (30,50).
        float x = box.a.a + box.b.a * 0.5f;
        float y = box.a.b + box.b.b * 0.5f;
        // At each parent whose b() has zero as its first component, the point is only shifted by
        // that parent's w(). Otherwise it is scaled by the ratio of the parent's box to its b()
        // and moved to the box origin.
        for (CCNode parent = node.B(); parent != null; parent = parent.B()) {
            org.cocos2d.f.g size = parent.b();
            if (size.a == 0) {
                x += parent.w().a;
                y += parent.w().b;
            } else {
                org.cocos2d.f.f parentBox = parent.v();
                x = parentBox.a.a + x * parentBox.b.a / size.a;
                y = parentBox.a.b + y * parentBox.b.b / size.b;
            }
        }
        return new float[] {x, y};
    }

    /** Touches the window at a point (origin bottom-left) and lets go. */
    protected void touch(float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Android touch coordinates grow downward, so y is flipped against h().b.
        float viewY = org.cocos2d.nodes.c.g().h().b - y;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make one tap; each event is recycled after
        // dispatch.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, viewY, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    protected void touch(CCNode node) {
        float[] point = centre(node);
        touch(point[0], point[1]);
    }

    /** Touches the menu item with that tag on the screen. */
    protected void press(int tag) {
        for (org.cocos2d.menus.b item : all(org.cocos2d.menus.b.class, screen())) {
            if (item.C() == tag) {
                touch(item);
                // The idle after the touch lets any scene change finish before the test looks at
                // screen().
                idle(0.1);
                return;
            }
        }
        throw new AssertionError("no item " + tag);
    }

    protected void back() {
        // Only a down event is sent, which is what MainActivity.onKeyDown handles.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0.1);
    }

    /** Starts a game from the title and waits until the first wave takes taps. */
    protected void startGame() {
        start();
        press(0);
        waitForTaps();
    }

    protected void waitForTaps() {
        // Waits up to 120 s because reveals get long in later waves.
        waitFor(() -> GameState.getInstance().isTakingTaps(), 120);
    }

    protected List<HumanSprite> entries(boolean aliens) {
        List<HumanSprite> found = new ArrayList<>();
        for (HumanSprite entry : all(HumanSprite.class, screen())) {
            // isCorrect matching aliens picks either the aliens or the humans, and only entries
            // that are currently interactive.
            if (entry.isCorrect() == aliens && entry.isInteractive()) {
                found.add(entry);
            }
        }
        // The ascending sort on C() gives the order tapAliens uses for the reveal-order bonus.
        found.sort((one, other) -> one.C() - other.C());
        return found;
    }

    /** Taps the wave's aliens in the order they were revealed. */
    protected void tapAliens() {
        for (HumanSprite alien : entries(true)) {
            touch(alien);
        }
    }
}
