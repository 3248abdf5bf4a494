/*
 * Builds the in-game screen from a background controller, a pause button, a 1x/2x speed toggle and
 * a pause overlay, and handles their callbacks. Pressing pause runs selGameLayerPause, which
 * disables both menus, the node subtree and the controller's entries, sets paused, and shows the
 * PauseLayer. The PauseLayer answers through onResumeGame, which reverses those steps, or through
 * onReturnToTitle, which resets GameState and switches to the title scene. onGameOver changes
 * scene only while paused is false, so the paused flag is the state these handlers share.
 */
package jp.zalleno.android.scanalien.background;

import android.view.KeyEvent;

import java.util.List;

import jp.zalleno.android.scanalien.listener.PauseListener;
import jp.zalleno.android.scanalien.listener.GameOverListener;
import jp.zalleno.android.scanalien.game.GameSpeed;
import jp.zalleno.android.scanalien.game.GameState;
import jp.zalleno.android.scanalien.game.GameUtil;
import jp.zalleno.android.scanalien.game.NodeHolder;
import jp.zalleno.android.scanalien.game.ScreenLayout;
import jp.zalleno.android.scanalien.game.SoundManager;
import jp.zalleno.android.scanalien.menu.GameOverLayer;
import jp.zalleno.android.scanalien.menu.TitleLayer;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * ゲーム画面用レイヤです。
 * 
 */
public final class GameLayer extends org.cocos2d.layers.a implements GameOverListener,
		PauseListener 
{
	private BackgroundLayer controller;
	
	private CCMenu speedMenu;

    /**
     * True from selGameLayerPause until onResumeGame; onGameOver is the only reader.
     */
    private boolean paused;

	private CCMenu pauseMenu;
	
	private PauseLayer pauseLayer;
			
	/**
	 * コンストラクタ
	 */
	public GameLayer()
	{
		final org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
 		
		controller = new BackgroundLayer() ;
		// Registers this layer as the controller's listener.
		controller.setListener(this);
		
		a(controller);
		
		//最初ポーズされていない
		paused = false;
		
		//ゲーム状態の初期化と取得
		GameState.resetInstance();
		GameState gameState = GameState.getInstance();
		
		CCSprite pauseSpriteUp = CCSprite.b("btn_pause.png");
		CCSprite pauseSpriteDown = CCSprite.b("btn_pause.png");
		// The pressed image is the same picture stretched 6% taller, so the button swells slightly
		// when touched.
		pauseSpriteDown.setScaleY(1.06f);
		
		// The string must match the public method selGameLayerPause on this object; renaming that
		// method without changing the string breaks the button.
		org.cocos2d.menus.f pauseButton = org.cocos2d.menus.d.a(pauseSpriteUp, pauseSpriteDown, this, "selGameLayerPause");
		pauseButton.setScale(GameUtil.getWidthScale());
		this.pauseMenu = CCMenu.a(new org.cocos2d.menus.b[]{pauseButton});
		// The y value comes from ScreenLayout.getNextRowY, the same call HudLayer uses to place
		// its life icons, so the pause button sits on the HUD's life row.
		pauseMenu.d(570.0f * GameUtil.getWidthScale() , ScreenLayout.getNextRowY());
		
		a(pauseMenu);
		
		//ゲームスピードボタン
		CCSprite speedX1SpriteUp = CCSprite.b("btn_1x.png");
		CCSprite speedX1SpriteDown = CCSprite.b("btn_1x.png");
		speedX1SpriteDown.setScaleY(1.06f);
		
		//ゲームスピードボタンX1
		org.cocos2d.menus.f speedX1Button = org.cocos2d.menus.f.a(speedX1SpriteUp, speedX1SpriteDown, null, null);
		// The tag stores the GameSpeed value, which lets selGameLayerChangeGameSpeed tell which
		// item the toggle is showing.
		speedX1Button.a(Integer.valueOf(GameSpeed.GAME_SPEED_BUTTON_X1_TAG.getValue()));
		
		CCSprite speedX2SpriteUp = CCSprite.b("btn_2x.png");
		CCSprite speedX2SpriteDown = CCSprite.b("btn_2x.png");
		speedX2SpriteDown.setScaleY(1.06f);
		//ゲームスピードボタンX2
		org.cocos2d.menus.f speedX2Button = org.cocos2d.menus.f.a(speedX2SpriteUp, speedX2SpriteDown, null, null);
		speedX2Button.a(Integer.valueOf(GameSpeed.GAME_SPEED_BUTTON_X2_TAG.getValue()));
		
		//ゲームスピード切替
		org.cocos2d.menus.g gameSpeedX1X2Toggle = org.cocos2d.menus.g.a(this, "selGameLayerChangeGameSpeed", speedX1Button, speedX2Button);
		gameSpeedX1X2Toggle.setScale(GameUtil.getWidthScale());
		this.speedMenu = CCMenu.a(new org.cocos2d.menus.b[]{gameSpeedX1X2Toggle});
		// The top offset matches HudLayer's score heading. For example, a height of 800 and a
		// large scale of 1 give 800 − 100 − 6 = 694, before half of gameSpeedX1X2Toggle.v().b.b is
		// subtracted.
		speedMenu.d(60.0f*GameUtil.getWidthScale(), winSize.b - 100.0f - 6.0f * GameUtil.getLargeScale() - gameSpeedX1X2Toggle.v().b.b * 0.5f);
		
		a(speedMenu);
	
		// ポーズ通知用レイヤーを設定
		pauseLayer = new PauseLayer();
		pauseLayer.setListener(this);
		pauseLayer.d(true);
		pauseLayer.c(0.5f, 0.5f);
		pauseLayer.d(winSize.a * 0.5f, winSize.b * 0.5f);
		
		// Added with GAME_PAUSE_LAYER_INDEX, whose value is 2.
		a(pauseLayer, GameLayerIndex.GAME_PAUSE_LAYER_INDEX.getValue());
		
		//タッチ有効化 ここでやっとタッチが有効になる
		c(true);
	}
	
	/**
	 * 再起的にメニュー、レイヤーを有効化、無効化する
	 * 
	 * @param node 親ノード
	 * @param enabled 有効化フラグ
	 */
	private void setSubtreeEnabled(CCNode node, boolean enabled)
	{
		// Depth-first: a child's descendants are handled before the child itself, and a null child
		// list ends the recursion. The node passed in is never toggled itself, only what lies
		// below it.
		List<CCNode> children = node.E();
		if (children != null)
		{
			for (CCNode child : children)
			{
				setSubtreeEnabled(child, enabled);
				if (enabled)
				{
					child.K();
				}
				else
				{
					child.L();
				}
			}
		}
	}
	
	/**
	 * シーンを作成します。
	 * 
	 * @return シーン
	 */
	public static org.cocos2d.layers.c createLayer()
	{
		org.cocos2d.layers.c layer = org.cocos2d.layers.c.a();
		
		// Wraps a fresh GameLayer, whose constructor resets GameState.
		layer.a(new GameLayer());
		
		return layer;
	}
		
	/**
	 * 本アプリケーションの画面キーイベント通知メソッドです。
	 * 
	 * @param keyCode キーコード
	 * @param event イベント
	 * @return ダウンイベント処理済みの場合は true、未処理の場合は false
	 */
	@Override
	public boolean a(int keyCode, KeyEvent event)
	{
		boolean result = false;
		
		// Only the back key is consumed; every other key returns false. Unlike onReturnToTitle,
		// this path does not call GameState.resetInstance.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			// 戻るキーが押下された場合
			// タイトル画面に戻す
			org.cocos2d.transitions.e scene = org.cocos2d.transitions.e.a(TitleLayer.createScene());
			
			org.cocos2d.nodes.c.g().b(scene);
			
			result = true;
		}
		
		return result;
	}	
	
	/**
	 * ノード情報の保持を解除してから親の処理を呼び出します。
	 */
	@Override
	public void b_()
	{
		//ノード情報の保持を解除
		NodeHolder.getInstance().removeNode(this) ;

		// Deregisters from NodeHolder first, which reverses the registration made in c_.
		super.b_();
	}
	
	/**
	 * GCを促し、ノード情報を保持してシーンをリセットします。
	 */
	@Override
	public void c_()
	{
		super.c_() ;
		
		System.gc() ;
		
		NodeHolder.getInstance().setNode(this) ;
		
		// The controller's scene is reset each time c_ runs, after this layer is registered.
		controller.resetScene();
	}

	/**
	 * ポーズ解除通知を受け取ります。
	 */
	@Override
	public void onResumeGame()
	{
		// ポーズフラグ解除
		paused = false;
		
		// 各エントリーを有効化
		controller.enableEntries();
		
		// メニューボタンを再度有効化
		setSubtreeEnabled(this, true);
		// Runs after setSubtreeEnabled, the reverse of the order used in selGameLayerPause.
		pauseMenu.a_(true);
		speedMenu.a_(true);
	}

	/**
	 * タイトル画面へ戻る通知を受け取ります。
	 */
	@Override
	public void onReturnToTitle()
	{
		// ゲーム状態の初期化
		GameState.resetInstance();
		
		org.cocos2d.nodes.c.g().n();

		// タイトル画面に戻す
		org.cocos2d.transitions.e scene = org.cocos2d.transitions.e.a(TitleLayer.createScene());
		
		org.cocos2d.nodes.c.g().b(scene);
	}
	
	/**
	 * ゲーム終了通知を受け取ります。
	 */
	@Override
	public void onGameOver()
	{
		// ポーズされていなければ、ゲーム終了とみなす
		if (!paused)
		{
			// ゲームオーバーシーンに遷移
			org.cocos2d.layers.c layer = org.cocos2d.layers.c.a();
			
			// This is reached only when paused is false, so a game-end notice that arrives during
			// a pause is dropped, not kept for later. paused is set in selGameLayerPause and
			// cleared in onResumeGame.
			layer.a(new GameOverLayer());
			
	        org.cocos2d.transitions.e scene = org.cocos2d.transitions.e.a(layer);
	
	        org.cocos2d.nodes.c.g().b(scene);
		}
	}
	
	/**
	 * ゲームスピード調整ボタン
	 */
	public void selGameLayerChangeGameSpeed(Object sender)
	{
		SoundManager.playCursorSound();
		// Reads the item the toggle is now showing. Any tag other than the X1 value selects X2.
		org.cocos2d.menus.f item = ((org.cocos2d.menus.g) sender).f();
		
		if (((Integer) item.F()).intValue() == GameSpeed.GAME_SPEED_BUTTON_X1_TAG.getValue() )
		{
			controller.changeGameSpeed(GameSpeed.GAME_SPEED_BUTTON_X1_TAG);
		}
		else
		{
			controller.changeGameSpeed(GameSpeed.GAME_SPEED_BUTTON_X2_TAG);
		}
	}
	
	/**
	 * ウェーブ表示終了時のコールバックメソッドです。
	 * <br>
	 * シーンをリセットします。
	 */
	public void selGameLayerFinishedShowWave()
	{
		// The same reset that c_ performs.
		controller.resetScene();
	}
	
	/**
	 * ポーズボタンのコールバックです。
	 * メニューとノードを無効化してポーズ画面を表示します。
	 */
	public void selGameLayerPause(Object sender)
	{
		pauseMenu.a_(false);
		speedMenu.a_(false);
		
		SoundManager.playCursorSound();		
		
		// pauseLayer is a child of this layer, so this walk reaches it too. pauseLayer.show() runs
		// afterwards, at the end of this method.
		setSubtreeEnabled(this, false);
		controller.disableEntries();
		
		this.paused = true;
		
		pauseLayer.show();
	}
}
