/*
 * Builds the title screen: background, title, the saved best score read from LocalStorage, a help
 * button, and a menu of start, world ranking and developer-app buttons, all routed to
 * selMenuSceneLayerMenuClick. Each time the layer is entered, c_ posts an AdLoaderRunnable and may
 * post a review or other-apps dialog depending on the boot count. The object in adWall reports
 * back through a(Object, d), which lays out up to four icon menus in a bottom row. Icon taps
 * arrive at selMenuSceneLayerIconAdClick, and b_ releases adWall and unregisters the layer.
 */
package jp.zalleno.android.scanalien.menu;

import android.content.Context;
import android.view.KeyEvent;

import java.util.HashMap;

import jp.zalleno.android.scanalien.MainActivity;
import jp.zalleno.android.scanalien.background.GameLayer;
import jp.zalleno.android.scanalien.game.GameState;
import jp.zalleno.android.scanalien.game.GameUtil;
import jp.zalleno.android.scanalien.game.LocalStorage;
import jp.zalleno.android.scanalien.game.NodeHolder;
import jp.zalleno.android.scanalien.game.SoundManager;
import jp.zalleno.android.scanalien.game.SpriteFactory;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * iconMenus keeps one menu per icon slot, so a repeated report for a slot replaces its menu.
 * adWall is set by AdLoaderRunnable and cleared in b_. recommendItem is static: it is built once,
 * with whichever TitleLayer first fills slot 2, and reused by later title layers.
 */
public final class TitleLayer extends org.cocos2d.layers.a implements jp.maru.mrd.e {

    /** アイコン広告のメニュー */
    private HashMap<Integer, CCMenu> iconMenus = new HashMap<>();

    /** 広告オブジェクト */
    jp.maru.mrd.f adWall;

    /** リコメ */
    private static RecommendGameItem recommendItem;

    public TitleLayer() {
        org.cocos2d.f.g size = org.cocos2d.nodes.c.g().h();
        CCSprite bg = SpriteFactory.createSprite("bg_top.png");
        bg.d(size.a * 0.5f, size.b * 0.5f);
        a(bg);
        CCSprite title = CCSprite.b("title.png");
        title.setScale(GameUtil.getWidthScale());
        title.d(size.a * 0.5f, 728 * GameUtil.getLargeScale());
        a(title);
        CCSprite record = CCSprite.b("bg_best_record.png");
        record.setScale(GameUtil.getWidthScale());
        record.d(size.a * 0.5f, 560 * GameUtil.getLargeScale());
        a(record);
        CCSprite header = CCSprite.b("verysmall_best_record.png");
        header.d(116, record.b().b * 0.5f);
        record.a(header);
        MainActivity activity = (MainActivity) org.cocos2d.nodes.c.b();
        // The best score shown is whatever LocalStorage.loadScore() returns, formatted by
        // GameState.formatScore; it is read only when the layer is built.
        LocalStorage storage = LocalStorage.getInstance(activity
                .getApplicationContext());
        org.cocos2d.nodes.g scoreLabel = org.cocos2d.nodes.g.a(GameState.formatScore(storage.loadScore()),
                "verysmall_number.png", 20, 20, '.');
        scoreLabel.d(
                248 - scoreLabel.g() * 0.5f,
                record.b().b * 0.5f - scoreLabel.h() * 0.5f);
        record.a(scoreLabel);
        CCSprite unit = CCSprite.b("verysmall_unit.png");
        unit.d(316, record.b().b * 0.5f);
        record.a(unit);
        CCSprite menu = CCSprite.b("bg_menu.png");
        menu.setScale(GameUtil.getWidthScale());
        menu.d(
                size.a * 0.5f,
                record.v().a.b + record.v().b.b * 0.5f - 184
                        * GameUtil.getLargeScale());
        a(menu);
        CCSprite helpSprite = CCSprite.b("btn_help.png");
        CCSprite helpHoverSprite = CCSprite.b("btn_help.png");
        // The help button's pressed image is stretched 1.06 times vertically instead of being
        // grayed like the other buttons.
        helpHoverSprite.setScaleY(1.06f);
        org.cocos2d.menus.f helpItem = org.cocos2d.menus.d.a(helpSprite, helpHoverSprite, this,
                "selMenuSceneLayerMenuClick");
        helpItem.c(MenuButtonTag.MENU_BUTTON_HELP_TAG.getValue());
        helpItem.setScale(GameUtil.getWidthScale());
        float imageWidth = helpSprite.b().a * GameUtil.getWidthScale();
        float nextY = record.v().a.b;
        float imageHeight = record.b().b * GameUtil.getWidthScale();
        CCMenu helpMenu = CCMenu.a(new org.cocos2d.menus.b[]{helpItem});
        helpMenu.d(imageWidth * 0.5f, nextY + imageHeight * 0.5f);
        a(helpMenu);
        CCSprite startSprite = CCSprite.b("btn_top_start.png");
        CCSprite startHoverSprite = CCSprite.b("btn_top_start.png");
        startHoverSprite.a(SpriteFactory.getGrayColor());
        org.cocos2d.menus.f startItem = org.cocos2d.menus.d.a(startSprite, startHoverSprite,
                this, "selMenuSceneLayerMenuClick");
        startItem.c(MenuButtonTag.MENU_BUTTON_START_TAG.getValue());
        CCSprite scoreboardSprite = CCSprite.b("btn_top_leader_board.png");
        CCSprite scoreboardHoverSprite = CCSprite.b("btn_top_leader_board.png");
        scoreboardHoverSprite.a(SpriteFactory.getGrayColor());
        org.cocos2d.menus.f scoreboardItem = org.cocos2d.menus.d.a(scoreboardSprite,
                scoreboardHoverSprite, this,
                "selMenuSceneLayerMenuClick");
        scoreboardItem.c(MenuButtonTag.MENU_BUTTON_WORLD_RANKING_TAG.getValue());
        CCSprite applistSprite = CCSprite.b("btn_top_developer_app.png");
        CCSprite applistHoverSprite = CCSprite.b("btn_top_developer_app.png");
        applistHoverSprite.a(SpriteFactory.getGrayColor());
        org.cocos2d.menus.f applistItem = org.cocos2d.menus.d.a(applistSprite, applistHoverSprite,
                this, "selMenuSceneLayerMenuClick");
        applistItem.c(MenuButtonTag.MENU_BUTTON_APPLIST_TAG.getValue());
        CCMenu selectionMenu = CCMenu.a(new org.cocos2d.menus.b[]{startItem, scoreboardItem, applistItem});
        selectionMenu.alignItemsVertically(30f);
        selectionMenu.d(menu.b().a * 0.5f, menu.b().b * 0.5f);
        menu.a(selectionMenu);
        c(true);
    }

    public static org.cocos2d.layers.c createScene() {
        org.cocos2d.layers.c scene = org.cocos2d.layers.c.a();
        org.cocos2d.layers.a layer = new TitleLayer();
        scene.a(layer);
        return scene;
    }

    @Override
    public final void c_() {
        super.c_();
        System.gc();
        NodeHolder.getInstance().setNode(this);
        // 広告表示
        Context context = org.cocos2d.nodes.c.b().getApplicationContext();
        // A new AdLoaderRunnable is posted on every entry, so each entry replaces adWall; b_
        // releases the current one before the layer leaves.
        org.cocos2d.nodes.c.b().runOnUiThread(new AdLoaderRunnable(this, context));
        MainActivity activity = (MainActivity) org.cocos2d.nodes.c
                .b();
        int count;
        LocalStorage storage = LocalStorage.getInstance(activity
                .getApplicationContext());
        // At most one dialog is posted per entry, and each flag is marked before posting, so
        // entering again at the same count does not repeat it. Count 3 with the first-launch flag
        // unset shows the review dialog; count 6 with the rating flag unset shows the other-apps
        // dialog; any other count does neither.
        count = storage.loadBootCount();
        if (count == 3 && !storage.isFirstLaunchDone()) {
            storage.markFirstLaunchDone();
            activity.runOnUiThread(new ReviewDialogRunnable(this, activity));
        } else if (count == 6 && !storage.isRatingPrompted()) {
            storage.markRatingPrompted();
            activity.runOnUiThread(new OtherAppsDialogRunnable(this, activity));
        }
    }

    @Override
    public final void b_() {
        NodeHolder.getInstance().removeNode(this);
        // The null check covers the case where the posted AdLoaderRunnable never set adWall before
        // the layer left.
        if (adWall != null) {
            adWall.b();
        }
        adWall = null;
        super.b_();
    }

    @Override
    public final boolean a(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            MainActivity activity = (MainActivity) org.cocos2d.nodes.c
                    .b();
            // The back key is always consumed here. The handling happens on the UI thread in
            // ExitDialogRunnable.
            activity.runOnUiThread(new ExitDialogRunnable(this, activity));
            return true;
        }
        return false;
    }

    /**
     * アイコン広告を選択した
     * 
     * @param object
     *            Object
     */
    public final void selMenuSceneLayerIconAdClick(Object object) {
        CCNode menu = (CCNode) object;
        // Slot 3 is the recommend icon added after slot 2, so its tap goes to
        // jp.basicinc.gamefeat.android.sdk.a.b.b with the activity; slots 0 to 2 go back to adWall
        // with their slot number.
        if (menu.C() != 3) {
            adWall.b(Integer.valueOf(menu.C()));
        } else {
            jp.basicinc.gamefeat.android.sdk.a.b.b(org.cocos2d.nodes.c.b());
        }
    }

    /**
     * メニュー実行の選択
     * 
     * @param object
     *            Object
     */
    public final void selMenuSceneLayerMenuClick(Object object) {
        // サウンド
        SoundManager.init();
        // SoundManager.init() runs on every menu click, right before the cursor sound.
        SoundManager.playCursorSound();
        // メニュー処理
        org.cocos2d.menus.b menuItem = (org.cocos2d.menus.b) object;
        int tag = menuItem.C();
        if (tag == MenuButtonTag.MENU_BUTTON_HELP_TAG.getValue()) {
            org.cocos2d.transitions.e transition = org.cocos2d.transitions.e.a(HelpLayer.createScene());
            org.cocos2d.nodes.c.g().b(transition);
        } else if (tag == MenuButtonTag.MENU_BUTTON_START_TAG.getValue()) {
            org.cocos2d.transitions.e transition = org.cocos2d.transitions.e.a(GameLayer
                    .createLayer());
            org.cocos2d.nodes.c.g().b(transition);
        } else if (tag == MenuButtonTag.MENU_BUTTON_WORLD_RANKING_TAG.getValue()) {
            jp.maru.scorecenter.a.c().b(
                    "jp.zalleno.android.scanalien_scoreboard1");
        } else if (tag == MenuButtonTag.MENU_BUTTON_APPLIST_TAG.getValue()) {
            MainActivity activity = (MainActivity) org.cocos2d.nodes.c
                    .b();
            activity.runOnUiThread(new TitleAppListRunnable(this, activity));
        }
    }

    @Override
    public final void a(Object tag, jp.maru.mrd.d ad) {
        // A tag that is not an Integer fails this cast, and a null tag fails when the switch
        // unboxes it.
        Integer index = (Integer) tag;
        // A second report for the same slot first removes that slot's earlier menu, so each slot
        // holds at most one icon menu.
        if (iconMenus.get(index) != null) {
            a(iconMenus.get(index), true);
            iconMenus.remove(index);
        }
        int count = 4;
        org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
        // The row has four equal columns. On a 640-wide, 960-high screen, iconWidth is 160 and
        // xPos 80, so slots 0 to 3 are centered at x = 80, 240, 400 and 560, with y = 80.
        float iconWidth = winSize.a / count;
        float xPos = iconWidth / 2;
        float yPos = winSize.b / 12;
        org.cocos2d.f.e position = null;
        switch (index) {
        case 0:
            position = org.cocos2d.f.e.a(xPos, yPos);
            break;
        case 1:
            position = org.cocos2d.f.e.a(xPos * 3, yPos);
            break;
        case 2:
            position = org.cocos2d.f.e.a(xPos * 5, yPos);
            break;
        case 3:
            position = org.cocos2d.f.e.a(xPos * 7, yPos);
            break;
        // Any index outside 0 to 3 leaves position null, and that null is what MenuItemHolder
        // receives.
        default:
            break;
        }
        MenuItemHolder holder = new MenuItemHolder(this, ad, index,
                position);
        CCMenu menu = MenuItemHolder.createMenu(holder, "selMenuSceneLayerIconAdClick");
        a(menu);
        iconMenus.put(index, menu);
        // 3番目のアイコンの後にリコメのアイコンを並べる
        if (index == 2) {
            if (recommendItem == null) {
                recommendItem = new RecommendGameItem(this);
            }
            // The nested call goes through the same steps for index 3 and stops there, because
            // only index 2 triggers it.
            a(Integer.valueOf(3), recommendItem);
        }
    }

    @Override
    public final void e() {

    }

    @Override
    public final void f() {

    }
}
