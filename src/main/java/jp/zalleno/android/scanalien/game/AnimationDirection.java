/*
 * Three movement directions, right, left and down, each carrying the int 0, 1 or 2 that getValue
 * returns.
 */
package jp.zalleno.android.scanalien.game;

// Sprite animation direction IDs
enum AnimationDirection {
	ANIMATION_TYPE_RIGHT(0),
	ANIMATION_TYPE_LEFT(1),
	ANIMATION_TYPE_DOWN(2);
	
	private int value;
	
	AnimationDirection(int value)
	{
		this.value = value;
	}
	
	final int getValue()
	{
		return value;
	}
};
