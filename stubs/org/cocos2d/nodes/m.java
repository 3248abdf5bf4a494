// Stand-in for the cocos2d-android engine (shortened names): the sprite frame cache. It reads the
// frames a plist in assets lists ({{x,y},{w,h}} rectangles in the image of the same name).
package org.cocos2d.nodes;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.f.f;

public final class m {
    private static final Pattern FRAME = Pattern.compile(
            "<key>([^<]+)</key>\\s*<dict>\\s*<key>frame</key>\\s*"
            + "<string>\\{\\{(\\d+),(\\d+)\\},\\{(\\d+),(\\d+)\\}\\}</string>");
    private static m sharedCache;
    private final Map<String, l> frames = new HashMap<>();

    public static m a() {
        if (sharedCache == null) {
            sharedCache = new m();
        }
        return sharedCache;
    }

    /** Loads the frames that the plist lists. */
    public void b(String plist) {
        String text;
        try (InputStream in = c.b().getAssets().open(plist)) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new IllegalArgumentException("no plist in assets: " + plist, ex);
        }
        Bitmap texture = o.a().a(plist.replaceFirst("\\.plist$", ".png"));
        Matcher matcher = FRAME.matcher(text);
        while (matcher.find()) {
            f rect = f.a(Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)),
                    Integer.parseInt(matcher.group(4)), Integer.parseInt(matcher.group(5)));
            frames.put(matcher.group(1), new l(texture, rect));
        }
    }

    public l a(String name) {
        return frames.get(name);
    }
}
