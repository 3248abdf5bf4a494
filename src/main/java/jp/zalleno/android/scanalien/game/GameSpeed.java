/*
 * Two speed settings with values 1 and 2; GameState maps the value 2 to factor 2.0 and anything
 * else to 1.0.
 */
package jp.zalleno.android.scanalien.game;

public enum GameSpeed {
	GAME_SPEED_BUTTON_X1_TAG(1),
	GAME_SPEED_BUTTON_X2_TAG(2);
	
	private int value;
	
	GameSpeed(int value)
	{
		this.value = value;
	}
	
	public final int getValue()
	{
		return value;
	}
};
