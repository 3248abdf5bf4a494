package jp.zalleno.android.scanalien.background;

/**
 * ポーズボタンのタグ
 */
enum PauseButtonTag
{
	/** タイトルボタンタグ */
	PAUSE_TITLE_BUTTON_TAG(0),
	/** 戻るボタンタグ */
	PAUSE_CANCEL_BUTTON_TAG(1)
	;

    /**
     * コンストラクタ
     * 
     * @param value 値
     */
    PauseButtonTag(int value)
    {
       // Read back in selPauseLayerMenuClick; a tag matching neither value is ignored.
       this.value = value;
    }
    
    /**
     * 値を取得します。
     * @return 値
     */
    final int getValue()
    {
       return value;
    }

    /** 値 */
    private int value;
}
