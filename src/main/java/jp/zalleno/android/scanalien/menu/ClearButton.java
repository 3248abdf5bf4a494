package jp.zalleno.android.scanalien.menu;

/**
 * クリアボタン
 */
enum ClearButton {

    /** リトライ */
    CLEAR_BUTTON_RETRY_TAG(0),

    /** タイトル */
    CLEAR_BUTTON_TITLE_TAG(1),

    /** アプリへ */
    CLEAR_BUTTON_APP_TAG(2),

    /** ツイッター */
    CLEAR_BUTTON_TWITTER_TAG(3)

    ;

    /** 値 */
    private int value;

    /**
     * コンストラクタ
     * 
     * @param value
     *            値
     */
    ClearButton(final int value) {
        // These values are the tags set on menu items and compared in selMenuClick. They must stay
        // distinct.
        this.value = value;
    }

    /**
     * 値を返す
     * 
     * @return int 値
     */
    final int getValue() {
        return value;
    }
}
