/*
 * Builds the game-over screen: three copies of one background scrolling sideways forever, and a
 * command panel with the final score, a new-record or not-a-new-record badge and retry, title and
 * developer-app buttons. A row of five animated characters sits on the background. Button presses
 * arrive at selMenuClick, which tells them apart by ClearButton number. It resets GameState before
 * leaving for a new game or the title, and hands the app list to GameOverRunnable on the UI
 * thread. c_ adds this layer to NodeHolder, and b_ takes it out again.
 */
package jp.zalleno.android.scanalien.menu;

import android.view.KeyEvent;

import jp.zalleno.android.scanalien.MainActivity;
import jp.zalleno.android.scanalien.background.GameLayer;
import jp.zalleno.android.scanalien.game.GameState;
import jp.zalleno.android.scanalien.game.GameUtil;
import jp.zalleno.android.scanalien.game.NodeHolder;
import jp.zalleno.android.scanalien.game.SoundManager;
import jp.zalleno.android.scanalien.game.SpriteFactory;
import jp.zalleno.android.scanalien.game.TextureSprite;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCSprite;

/**
 * ゲームオーバーレイヤー
 */
public final class GameOverLayer extends org.cocos2d.layers.a {

    /** 背景画像センター */
    private CCSprite bgCenter;
    /** 背景画像左 */
    private CCSprite bgLeft;
    /** 背景画像右 */
    private CCSprite bgRight;
    /** 背景画像幅 */
    private float bgWidth;
    /** ヒューマンレイヤー */
    private TextureSprite humanLayer;

    /**
     * コンストラクタ
     */
    public GameOverLayer() {
        GameState gameState = GameState.getInstance();
        org.cocos2d.f.g size = org.cocos2d.nodes.c.g().h();
        // The background row and the title both hang from this height, 860 scaled by
        // GameUtil.getLargeScale(); the title sits 20 below it.
        float yPos = GameUtil.getLargeScale() * 860;
        bgCenter = SpriteFactory.createSprite("bg_game_over.png");
        bgCenter.c(0.5f, 1);
        bgCenter.d(size.a * 0.5f, yPos);
        a(bgCenter);
        // bgWidth is the spacing between the three background copies: left and right are placed
        // exactly one bgWidth either side of the center, and patrol's timing relies on that
        // spacing.
        bgWidth = bgCenter.b().a * bgCenter.o();
        bgLeft = SpriteFactory.createSprite("bg_game_over.png");
        bgLeft.c(0.5f, 1);
        bgLeft.d(size.a * 0.5f - bgWidth, yPos);
        a(bgLeft);
        bgRight = SpriteFactory.createSprite("bg_game_over.png");
        bgRight.c(0.5f, 1);
        bgRight.d(size.a * 0.5f + bgWidth, yPos);
        a(bgRight);
        CCSprite command = CCSprite.b("bg_command.png");
        command.setScale(GameUtil.getWidthScale());
        command.c(0.5f, 0);
        command.d(size.a * 0.5f, 0);
        a(command);
        CCSprite title = CCSprite.b("game_over.png");
        title.setScale(GameUtil.getWidthScale());
        title.c(0.5f, 1);
        title.d(size.a * 0.5f, yPos - 20);
        a(title);
        CCSprite heading = CCSprite.b("large_heading.png");
        heading.c(0, 1);
        heading.d(56, 488);
        command.a(heading);
        org.cocos2d.nodes.g recordLabel = org.cocos2d.nodes.g.a(gameState.getScoreText(), "large_number.png", 64, 64, '.');
        recordLabel.d(command.b().a * 0.5f - recordLabel.g() * 0.5f, 400 - recordLabel.h() * 0.5f);
        command.a(recordLabel);
        CCSprite unit = CCSprite.b("large_unit.png");
        unit.c(1, 0);
        unit.d(580, 348);
        command.a(unit);
        CCSprite record;
        // saveScore() is called once, while the layer is built, and its boolean result alone picks
        // which badge image is shown.
        if (gameState.saveScore()) {
            record = CCSprite.b("go_new_record.png");
        } else {
            record = CCSprite.b("go_not_a_new_record.png");
        }
        record.c(0.5f, 0.5f);
        record.d(476, 176);
        command.a(record);
        CCSprite retrySpite = CCSprite.b("btn_go_retry.png");
        CCSprite retryHoverSprite = CCSprite.b("btn_go_retry.png");
        retryHoverSprite.a(SpriteFactory.getGrayColor());
        // Each button's second sprite is the same image tinted with SpriteFactory.getGrayColor().
        // All three buttons route to selMenuClick, and the ClearButton value set on the next line
        // is the number that method matches.
        org.cocos2d.menus.f retryItem = org.cocos2d.menus.d.a(retrySpite, retryHoverSprite, this, "selMenuClick");
        retryItem.c(ClearButton.CLEAR_BUTTON_RETRY_TAG.getValue());
        CCSprite titleSprite = CCSprite.b("btn_go_title.png");
        CCSprite titleHoverSprite = CCSprite.b("btn_go_title.png");
        titleHoverSprite.a(SpriteFactory.getGrayColor());
        org.cocos2d.menus.f titleItem = org.cocos2d.menus.d.a(titleSprite, titleHoverSprite, this, "selMenuClick");
        titleItem.c(ClearButton.CLEAR_BUTTON_TITLE_TAG.getValue());
        CCSprite appSprite = CCSprite.b("btn_go_developer_app.png");
        CCSprite appHoverSprite = CCSprite.b("btn_go_developer_app.png");
        appHoverSprite.a(SpriteFactory.getGrayColor());
        org.cocos2d.menus.f appItem = org.cocos2d.menus.d.a(appSprite, appHoverSprite, this, "selMenuClick");
        appItem.c(ClearButton.CLEAR_BUTTON_APP_TAG.getValue());
        CCMenu menu = CCMenu.a(new org.cocos2d.menus.b[]{retryItem, titleItem, appItem});
        menu.alignItemsVertically(28);
        menu.d(160, 152);
        command.a(menu);
        // キャラクター
        org.cocos2d.nodes.m.a().b("humans.plist");
        humanLayer = TextureSprite.create("humans.png");
        a(humanLayer);
        float base = bgCenter.v().a.b + 30;
        String key1 = String.format("alien_%d.png", 4);
        CCSprite alien = CCSprite.a(org.cocos2d.nodes.m.a().a(key1));
        alien.setScale(GameUtil.getWidthScale());
        alien.c(0.5f, 0);
        alien.d(size.a * 0.5f, base);
        humanLayer.a(alien);
        String key2 = String.format("alien_%d.png", 1);
        CCSprite alien1 = CCSprite.a(org.cocos2d.nodes.m.a().a(key2));
        alien1.setScale(GameUtil.getWidthScale());
        alien1.c(0.5f, 0);
        // Horizontal steps are multiples of alien.v().b.a. alien1 and alien2 sit one step left and
        // right of the centered alien and the two watchmen two steps, giving five evenly spaced
        // figures on the shared base.
        alien1.d(size.a * 0.5f - alien.v().b.a, base);
        humanLayer.a(alien1);
        String key3 = String.format("alien_%d.png", 7);
        CCSprite alien2 = CCSprite.a(org.cocos2d.nodes.m.a().a(key3));
        alien2.setScale(GameUtil.getWidthScale());
        alien2.c(0.5f, 0);
        alien2.d(size.a * 0.5f + alien.v().b.a, base);
        humanLayer.a(alien2);
        String key11 = String.format("clear_watchman_%d.png", 1);
        CCSprite watchman1 = CCSprite.a(org.cocos2d.nodes.m.a().a(key11));
        watchman1.setScale(GameUtil.getWidthScale());
        watchman1.c(0.5f, 0);
        watchman1.d(size.a * 0.5f - alien.v().b.a * 2, base);
        humanLayer.a(watchman1);
        String key12 = String.format("clear_watchman_%d.png", 4);
        CCSprite watchman2 = CCSprite.a(org.cocos2d.nodes.m.a().a(key12));
        watchman2.setScale(GameUtil.getWidthScale());
        watchman2.c(0.5f, 0);
        watchman2.d(size.a * 0.5f + alien.v().b.a * 2, base);
        humanLayer.a(watchman2);
        // 背景をスクロールさせる
        patrol(bgLeft);
        patrol(bgCenter);
        patrol(bgRight);
        // キャラクターのアニメーション
        GameUtil.animateFrames(watchman1, "clear_watchman_%d.png", 1, 3);
        GameUtil.animateFrames(watchman2, "clear_watchman_%d.png", 4, 6);
        GameUtil.animateFrames(alien1, "alien_%d.png", 1, 3);
        GameUtil.animateFrames(alien, "alien_%d.png", 4, 6);
        GameUtil.animateFrames(alien2, "alien_%d.png", 7, 9);
        // ハンドリング
        c(true);
    }

    /**
     * パトロールする
     * 
     * @param node
     *            CCNode
     */
    private void patrol(CCSprite node) {
        org.cocos2d.f.g size = org.cocos2d.nodes.c.g().h();
        // Taking w().a as the x set in the constructor, destX counts how many bgWidths the node is
        // right of the left slot: 0 for bgLeft, 1 for bgCenter, 2 for bgRight.
        float destX = (node.w().a - (size.a * 0.5f - bgWidth)) / bgWidth;
        org.cocos2d.f.e left = org.cocos2d.f.e.a(size.a * 0.5f - bgWidth, node.w().b);
        org.cocos2d.f.e right = org.cocos2d.f.e.a(size.a * 0.5f + bgWidth, node.w().b);
        org.cocos2d.f.e start = org.cocos2d.f.e.a(node.w().a, node.w().b);
        // Durations are 10 per bgWidth travelled, so all copies move at one speed. bgCenter takes
        // 10 to reach the left slot, jumps to the right slot, then takes 10 back; bgLeft's first
        // move takes 0 and its return 20. Every cycle totals 20, so the spacing holds.
        CCMoveTo moveTo0 = CCMoveTo.b(10 * destX, left);
        // 左端に着いたら右端へ移す
        org.cocos2d.actions.instant.e place = org.cocos2d.actions.instant.e.a(right);
        CCMoveTo moveTo1 = CCMoveTo.b(10 * (2 - destX), start);
        CCRepeatForever forever = CCRepeatForever.a(CCSequence.a(moveTo0, place, moveTo1));
        node.a(forever);
    }

    @Override
    public final void c_() {
        // super.c_() runs first; the layer then calls System.gc() and registers itself with
        // NodeHolder, and b_ undoes that registration before calling super.b_().
        super.c_();
        System.gc();
        NodeHolder.getInstance().setNode(this);
    }

    @Override
    public final void b_() {
        NodeHolder.getInstance().removeNode(this);
        super.b_();
    }

    @Override
    public final boolean a(int keyCode, KeyEvent event) {
        // Back goes straight to a fresh title scene and returns true; unlike the title button, it
        // does not call GameState.resetInstance().
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            org.cocos2d.transitions.e transition = org.cocos2d.transitions.e.a(TitleLayer.createScene());
            org.cocos2d.nodes.c.g().b(transition);
            return true;
        }
        return false;
    }

    /**
     * メニューをクリックする
     * 
     * @param sender
     *            Object
     */
    public final void selMenuClick(Object sender) {
        // The cursor sound plays before any branch, including the app button and unmatched
        // tags.
        SoundManager.playCursorSound();
        org.cocos2d.menus.b menuItem = (org.cocos2d.menus.b) sender;
        int tag = menuItem.C();
        // Retry resets GameState before GameLayer.createLayer() is called, so the reset has
        // happened by the time the new layer is built.
        if (tag == ClearButton.CLEAR_BUTTON_RETRY_TAG.getValue()) {
            GameState.resetInstance();
            org.cocos2d.transitions.e transition = org.cocos2d.transitions.e.a(GameLayer
                    .createLayer());
            org.cocos2d.nodes.c.g().b(transition);
        } else if (tag == ClearButton.CLEAR_BUTTON_TITLE_TAG.getValue()) {
            GameState.resetInstance();
            org.cocos2d.transitions.e transition = org.cocos2d.transitions.e.a(TitleLayer.createScene());
            org.cocos2d.nodes.c.g().b(transition);
        } else if (tag == ClearButton.CLEAR_BUTTON_APP_TAG.getValue()) {
            // org.cocos2d.nodes.c.b() is cast to MainActivity, and openMaruApps is reached through
            // GameOverRunnable on runOnUiThread rather than called from here.
            MainActivity activity = (MainActivity) org.cocos2d.nodes.c.b();
            activity.runOnUiThread(new GameOverRunnable(this, activity));
        } else if (tag == ClearButton.CLEAR_BUTTON_TWITTER_TAG.getValue()) {
            // 何もしない
        }
    }
}
