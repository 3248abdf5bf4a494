/*
 * Four menu button tags whose int values run from 0 to 3 and are read through getValue.
 */
package jp.zalleno.android.scanalien.menu;

// Menu button tag IDs
enum MenuButtonTag {
	MENU_BUTTON_START_TAG(0),
	MENU_BUTTON_WORLD_RANKING_TAG(1),
	MENU_BUTTON_APPLIST_TAG(2),
	MENU_BUTTON_HELP_TAG(3);
	
	private int value;
	
	MenuButtonTag(int value)
	{
		this.value = value;
	}
	
	final int getValue()
	{
		return value;
	}	
};
