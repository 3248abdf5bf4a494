/*
 * Draws the game HUD: a score heading and a unit image in the top-right corner, a numeric score
 * label to the left of the unit, and two life icons on the row given by ScreenLayout.getNextRowY.
 * loseLife puts a gray icon carrying the same tag over a life icon, and setNumberText replaces the
 * score text.
 */
package jp.zalleno.android.scanalien.background;

import jp.zalleno.android.scanalien.game.GameState;
import jp.zalleno.android.scanalien.game.GameUtil;
import jp.zalleno.android.scanalien.game.ScreenLayout;

import org.cocos2d.nodes.CCSprite;

/**
 * ゲーム画面用HUDレイヤです。
 * 
 */
public final class HudLayer extends org.cocos2d.layers.a
{
	/** スコア表示用見出し画像ファイル名 */
	private static String headingImage = "small_heading.png" ;
	/** スコア単位画像ファイル名 */
	private static String unitImage = "small_unit.png" ;
	/** ライフ(残り)画像ファイル名 */
	private static String lifeActiveImage = "life_pink.png" ;
	/** ライフ(喪失)画像ファイル名 */
	private static String lifeInactiveImage = "life_gray.png" ;
	
	/** スコア表示ラベル */
	private org.cocos2d.nodes.g numberLabel;
	
	/**
	 * コンストラクタ
	 */
	public HudLayer()
	{
		final org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
		
		CCSprite heading = CCSprite.b(headingImage);
		heading.setScale(GameUtil.getWidthScale());
		heading.c(1f, 1f);
		heading.d(winSize.a - GameUtil.getWidthScale() * 10.0f, winSize.b - 100.0f - 6.0f * GameUtil.getLargeScale());

		CCSprite unit = CCSprite.b(unitImage);
		unit.setScale(GameUtil.getWidthScale());
		unit.d(heading.t());
		unit.d(winSize.a - GameUtil.getWidthScale()*10.0f,heading.v().a.b - 16.f * GameUtil.getLargeScale());
		a(heading);
		a(unit);
		
		numberLabel = org.cocos2d.nodes.g.a(GameState.formatScore(0), "small_number.png",48, 48, '.') ;
		numberLabel.setScale(GameUtil.getWidthScale());
		// x is the unit's left edge minus the label's scaled width, minus a scaled 2-unit gap, so
		// the number ends just before the unit image.
		numberLabel.d(unit.v().a.a - numberLabel.g() * GameUtil.getWidthScale() - 2.0f * GameUtil.getWidthScale(), unit.v().a.b);
		a(numberLabel);
		
		CCSprite life1 = CCSprite.b(lifeActiveImage);
		life1.setScale(GameUtil.getWidthScale());
		life1.d(420.0f * GameUtil.getWidthScale(), ScreenLayout.getNextRowY());
		
		CCSprite life2 = CCSprite.b(lifeActiveImage);
		life2.setScale(GameUtil.getWidthScale());
		// Placed 56 scaled units (476 − 420) right of life1, with its second coordinate taken from
		// life1.
		life2.d(476.0f * GameUtil.getWidthScale(),life1.w().b);
		// The LifeTag values 0 and 1 are what getLifeSprite uses to find these icons.
		a(life1, 0, LifeTag.LIFE_1_TAG.getValue());
		a(life2, 0, LifeTag.LIFE_2_TAG.getValue());
	}
	
	private CCSprite getLifeSprite(LifeTag tag)
	{
		return (CCSprite) f(tag.getValue());
	}
	
	/**
	 * ライフを失う
	 * 
	 * @param lostLife 失うライフの番号
	 */
	public void loseLife(int lostLife)
	{
		CCSprite inactiveLife = CCSprite.b(lifeInactiveImage);
		inactiveLife.setScale(GameUtil.getWidthScale());
		
		CCSprite activeLife = null;
		
		// Callers must pass 1 or 2; only those values choose an icon.
		switch (lostLife)
		{
		case 1:
			activeLife = getLifeSprite(LifeTag.LIFE_1_TAG);
			// The gray copy gets the same tag value as the icon it covers.
			inactiveLife.c(LifeTag.LIFE_1_TAG.getValue());
			break;

		case 2:
			activeLife = getLifeSprite(LifeTag.LIFE_2_TAG);
			inactiveLife.c(LifeTag.LIFE_2_TAG.getValue());
			break;
			
		default:
			break;
		}
		
		inactiveLife.d(activeLife.t());
		inactiveLife.e(activeLife.w());
		a(inactiveLife, 0);
		activeLife.H();
	}	
	
	/**
	 * スコア表示ラベルのテキストをセットします。
	 * 
	 * @param text テキスト
	 */
	public void setNumberText(String text)
	{
		// Only the text changes; the label's position was set in the constructor from the width of
		// the initial score.
		numberLabel.a(text);
	}
}
