// Stand-in for the cocos2d-android engine (shortened names): the texture cache. A texture is the
// image decoded from assets, loaded once per name.
package org.cocos2d.nodes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class o {
    private static o sharedCache;
    private final Map<String, Bitmap> textures = new HashMap<>();

    public static o a() {
        if (sharedCache == null) {
            sharedCache = new o();
        }
        return sharedCache;
    }

    public Bitmap a(String file) {
        Bitmap texture = textures.get(file);
        if (texture == null) {
            try (InputStream in = c.b().getAssets().open(file)) {
                texture = BitmapFactory.decodeStream(in);
            } catch (IOException ex) {
                throw new IllegalArgumentException("no image in assets: " + file, ex);
            }
            textures.put(file, texture);
        }
        return texture;
    }
}
