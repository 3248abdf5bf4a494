/*
 * Lets TitleLayer.c_ have MainActivity.showReviewDialog() run on the UI thread via runOnUiThread
 * when the boot count is 3 and the first-launch flag is not yet set.
 */
package jp.zalleno.android.scanalien.menu;

import jp.zalleno.android.scanalien.MainActivity;

/**
 * タイトル画面用のランナブル
 */
final class ReviewDialogRunnable implements Runnable {
    
    /** レイヤー */
    final TitleLayer layer;
    
    /** アクティビティ */
    private final MainActivity activity;

    /**
     * コンストラクタ
     * @param layer 対象のレイヤー
     * @param activity アクティビティ
     */
    ReviewDialogRunnable(TitleLayer layer, MainActivity activity) {
        this.layer = layer;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        activity.showReviewDialog();
    }
}
