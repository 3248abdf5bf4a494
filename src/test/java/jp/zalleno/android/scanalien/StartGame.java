package jp.zalleno.android.scanalien;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The start: runs MainActivity in Robolectric for a few seconds and prints the screen that is up. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        org.cocos2d.nodes.c director = org.cocos2d.nodes.c.g();
        System.out.println("screen: " + director.runningScene().E().get(0).getClass().getSimpleName()
                + ", window " + director.h().a + "x" + director.h().b);
    }
}
