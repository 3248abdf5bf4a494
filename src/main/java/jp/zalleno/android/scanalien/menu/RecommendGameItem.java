/*
 * A d item bound to a TitleLayer. It is given the fixed caption おすすめゲーム and a Bitmap decoded from
 * R.drawable.gamefeat, both passed through a(...).
 */
package jp.zalleno.android.scanalien.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.zalleno.android.scanalien.R;
import jp.maru.mrd.d;

// Data holder for recommended game item
final class RecommendGameItem extends d
{
	final TitleLayer owner;
	
	public RecommendGameItem(TitleLayer owner)
	{
		super();
		
		this.owner = owner;
		
		a("おすすめゲーム");
		
		Bitmap image = BitmapFactory.decodeResource(org.cocos2d.nodes.c.g().b().getResources(), R.drawable.gamefeat);
		a(image);
	}
}
