/*
 * Carries a GameOverLayer and a MainActivity from the game-over screen's app button. run() calls
 * activity.openMaruApps(), and because GameOverLayer posts it with runOnUiThread, that call
 * happens on the UI thread.
 */
package jp.zalleno.android.scanalien.menu;

import jp.zalleno.android.scanalien.MainActivity;

/**
 * ゲームオーバー用のランナブル
 */
final class GameOverRunnable implements Runnable {

    /** このクラスが参照するMainActivity */
    private final MainActivity activity;

    /** このクラスが参照するレイヤー */
    final GameOverLayer layer;

    /**
     * コンストラクタ
     * 
     * @param layer
     *            GameOverLayer
     * @param activity
     *            MainActivity
     */
    GameOverRunnable(GameOverLayer layer, MainActivity activity) {
        this.layer = layer;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openMaruApps();
    }
}
