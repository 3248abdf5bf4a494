package jp.zalleno.android.scanalien.game;

import org.cocos2d.nodes.n;

// Node built from a texture loaded by name
public final class TextureSprite extends n
{
	private TextureSprite(String name)
	{
		super( org.cocos2d.nodes.o.a().a(name), 29 );
	}
	
	// Factory method
	public static TextureSprite create(String name)
	{
		// The constructor is private, so this is the only way to build one.
		TextureSprite sprite = new TextureSprite(name);
		return sprite;
	}
}
