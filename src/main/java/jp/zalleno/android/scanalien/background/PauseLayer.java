package jp.zalleno.android.scanalien.background;

import android.view.KeyEvent;

import jp.zalleno.android.scanalien.listener.PauseListener;
import jp.zalleno.android.scanalien.game.GameUtil;
import jp.zalleno.android.scanalien.game.SoundManager;
import jp.zalleno.android.scanalien.game.SpriteFactory;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCSprite;

/**
 * ポーズ画面を表示するのに必要なレイヤです。
 */
public final class PauseLayer extends org.cocos2d.layers.a
{
	private PauseListener listener;
	
	private CCMenu pauseMenu;
	
	/**
	 * コンストラクタ
	 */
	public PauseLayer()
	{
		org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();

		// 背景画像作成
		CCSprite background = SpriteFactory.createSprite("bg_pause.png");
		
		background.d(winSize.a * 0.5f, winSize.b * 0.5f);
		
		a(background);
		
		// タイトルボタン作成
		
		CCSprite selectTitleMenuTitleOff = CCSprite.b("btn_title.png");
		CCSprite selectTitleMenuTitleOn = CCSprite.b("btn_title.png");
		
		selectTitleMenuTitleOn.a(SpriteFactory.getGrayColor());
			
		org.cocos2d.menus.f returnMenuItem = org.cocos2d.menus.d.a(selectTitleMenuTitleOff, selectTitleMenuTitleOn, this, "selPauseLayerMenuClick");
		
		// The click handler tells the two buttons apart only by these tag values, so they must
		// stay distinct.
		returnMenuItem.c(PauseButtonTag.PAUSE_TITLE_BUTTON_TAG.getValue());
		returnMenuItem.setScale(GameUtil.getLargeScale());
		
		// キャンセルボタン作成
		CCSprite selectCancelMenuCancelOff = CCSprite.b("btn_cancel.png");
		CCSprite selectCancelMenuCancelOn = CCSprite.b("btn_cancel.png");
		
		selectCancelMenuCancelOn.a(SpriteFactory.getGrayColor());
		
		org.cocos2d.menus.f menu = org.cocos2d.menus.d.a(selectCancelMenuCancelOff, selectCancelMenuCancelOn, this, "selPauseLayerMenuClick");
		
		menu.c(PauseButtonTag.PAUSE_CANCEL_BUTTON_TAG.getValue());
		menu.setScale(GameUtil.getLargeScale());
		
		this.pauseMenu = CCMenu.a(new org.cocos2d.menus.b[]{returnMenuItem, menu});
		// The constructor, the back key and the cancel button apply the same three calls with
		// false, and show() applies them with true. Keep these sets matched.
		pauseMenu.a_(false);
		//パディングを設定する
		pauseMenu.alignItemsVertically(50.0f * GameUtil.getLargeScale());
		
		a(this.pauseMenu);
		
		// 入力を一旦無効化
		c(false);
	    e(false);
	}
	
	/**
	 * リスナを設定します。
	 * @param listener 設定するリスナ
	 */
	public void setListener(PauseListener listener)
	{
		this.listener = listener;
	}

	/**
	 * 戻るキーイベントを受け取って、レイヤを無効化します。
	 */
	@Override
	public boolean a(int keyCode, KeyEvent event)
	{
		boolean result = false;
		
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			// 戻るキーが押下された場合
			c(false);
			e(false);
			pauseMenu.a_(false);
			// listener is null until setListener is called, so a back key or click before that
			// throws NullPointerException. In GameLayer, onResumeGame is the resume path.
			listener.onResumeGame();
			result = true;
		}
		
		return result;
	}
	
	/**
	 * ポーズ画面を表示します。
	 */
	public void show()
	{
		c(true);
	    e(true);
	    pauseMenu.a_(true);
	}
	
	/**
	 * ポーズレイヤーコールバック
	 * 
	 * @param sender 選択メニュー
	 */
	public void selPauseLayerMenuClick(Object sender)
	{
		SoundManager.playCursorSound();
			
		// 選択メニューのタグ取得
		int selectedItem = ((org.cocos2d.menus.b) sender).C();
		
		// タイトル画面に戻る
		if (selectedItem == PauseButtonTag.PAUSE_TITLE_BUTTON_TAG.getValue())
		{
			// Unlike cancel, this leaves the layer's input on; GameLayer.onReturnToTitle resets
			// GameState and switches to the title scene.
			listener.onReturnToTitle();
		}
		// ゲーム復帰
		else if (selectedItem == PauseButtonTag.PAUSE_CANCEL_BUTTON_TAG.getValue())
		{
			c(false);
		    e(false);
		    pauseMenu.a_(false);
			listener.onResumeGame();
		}
	}
}
