package jp.zalleno.android.scanalien.listener;

/**
 * ゲーム終了
 */
public interface GameOverListener {
    /**
     * ゲーム終了を通知する
     */
    void onGameOver();
}
