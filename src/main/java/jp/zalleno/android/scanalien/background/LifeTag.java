package jp.zalleno.android.scanalien.background;

/**
 * ライフ表示のタグ
 */
enum LifeTag
{
	/** 1番目のライフタグ */
	LIFE_1_TAG(0),
	/** 2番目のライフタグ */
	LIFE_2_TAG(1)
	;

    /**
     * コンストラクタ
     * 
     * @param value 値
     */
    LifeTag(int value)
    {
       // Values 0 and 1 correspond to lostLife numbers 1 and 2 in HudLayer.loseLife.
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
