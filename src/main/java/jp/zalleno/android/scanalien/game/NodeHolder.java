package jp.zalleno.android.scanalien.game;

import org.cocos2d.nodes.CCNode;

// Holds a reference to the current node (singleton)
public final class NodeHolder
{
	private static NodeHolder sSharedInstance = null;
	private CCNode node = null;
	
	private NodeHolder()
	{
		super();
	}
	
	public static NodeHolder getInstance()
	{
		if (sSharedInstance == null)
		{
			sSharedInstance = new NodeHolder();
		}
		
		return sSharedInstance;
	}
	
	// Store the current node reference (release previous node)
	public final void setNode(CCNode node)
	{
		if (this.node != null)
		{
            // The previous node gets b_() and N() before it is replaced.
            this.node.b_();
            this.node.N();
            this.node = null;
		}
		
        this.node = node;
	}
	
	public final void removeNode(CCNode otherNode)
	{
		// Compared by reference. A different node leaves the held one in place, and nothing is
		// called on the removed node.
		if (this.node == otherNode)
		{
			this.node = null;
		}
	}
}
