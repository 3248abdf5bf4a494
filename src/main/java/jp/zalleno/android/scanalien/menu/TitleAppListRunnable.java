/*
 * Posted by TitleLayer's developer-app button through runOnUiThread, so
 * MainActivity.openMaruApps() runs on the UI thread. run() makes that one call, the same job
 * GameOverRunnable does for the game-over screen.
 */
package jp.zalleno.android.scanalien.menu;

import jp.zalleno.android.scanalien.MainActivity;

/**
 * トップ画面のアプリリストランナブル
 */
final class TitleAppListRunnable implements Runnable {

    /** このクラスが参照するMainActivity */
    private final MainActivity activity;

    /** このクラスが参照するレイヤー */
    final TitleLayer layer;

    /**
     * コンストラクタ
     * 
     * @param layer
     *            TitleLayer
     * @param activity
     *            MainActivity
     */
    TitleAppListRunnable(TitleLayer layer, MainActivity activity) {
        this.layer = layer;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openMaruApps();
    }
}
