package jp.zalleno.android.scanalien.background;

/**
 * 画面インデックス
 */
enum GameLayerIndex
{
	/** カットイン用スプライト */
	GAME_CUTIN_SPRITE_INDEX(1),
	/** ポーズ画面表示レイヤーインデックス */
	GAME_PAUSE_LAYER_INDEX(2)
	;
	
    /**
     * コンストラクタ
     * 
     * @param value 値
     */
    GameLayerIndex(int value)
    {
       // GAME_PAUSE_LAYER_INDEX (2) is the value GameLayer passes when adding the pause layer.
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
