package jp.zalleno.android.scanalien.listener;

/**
 * アップデート
 */
public interface Updatable {
    /**
     * アップデートする
     */
    void update();
}
