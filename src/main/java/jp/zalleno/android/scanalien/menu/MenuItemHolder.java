/*
 * Copies an item's label and image into two sprites, the second passed through a(127), together
 * with a tag and position for one menu entry. createMenu turns a holder into a CCMenu holding an
 * image item, bound to owner and selector, and a text label. Both get half of
 * GameUtil.getScaleFactor as scale and are aligned vertically at the holder's position.
 */
package jp.zalleno.android.scanalien.menu;

import jp.zalleno.android.scanalien.game.GameUtil;
import jp.maru.mrd.d;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCSprite;

// Data holder for a menu item (label + sprites)
final class MenuItemHolder
{
	String label;
	CCSprite normalSprite;
	CCSprite selectedSprite;
	int tag;
	org.cocos2d.f.e position;
	final TitleLayer owner;
	
	MenuItemHolder(TitleLayer owner, d item, int tag, org.cocos2d.f.e position)
	{
		super();
		
		this.owner = owner;
		
		this.tag = tag;
		label = item.a();
		normalSprite = CCSprite.a( item.b() );
		selectedSprite = CCSprite.a( item.b() );
		this.position = position;
		
		selectedSprite.a(127);	// set opacity
	}
	
	// Builds a menu with the image item stacked above its caption
	static CCMenu createMenu(MenuItemHolder holder, String selector)
	{
		org.cocos2d.menus.f imageItem = org.cocos2d.menus.f.a(holder.normalSprite, holder.selectedSprite, holder.owner, selector);
		imageItem.c(holder.tag);
		// Example: if c.g().h() is 640 by 960, getScaleFactor is max(2.0, 2.0) = 2.0, so the
		// item's scale is 1.0.
		imageItem.setScale(GameUtil.getScaleFactor() * 0.5f);
		
		org.cocos2d.menus.c.a("DroidSans");
		org.cocos2d.menus.c.b(21);
		org.cocos2d.menus.c labelItem = org.cocos2d.menus.c.b(holder.label);
		labelItem.b(org.cocos2d.f.j.g);
		labelItem.a(false);
		labelItem.setScale(GameUtil.getScaleFactor() * 0.5f);
		
		CCMenu menu = CCMenu.a(new org.cocos2d.menus.b[]{imageItem, labelItem});
		menu.e(holder.position);
		menu.alignItemsVertically(labelItem.b().b / 2.5f);
		return menu;
	}
}
