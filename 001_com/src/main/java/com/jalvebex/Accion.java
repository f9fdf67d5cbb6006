/*
 * A JFace action that, when flagged as a menu-bar item and given a menu creator, pops up its
 * drop-down menu under the clicked tool item instead of running; in every other case the usual run
 * path is taken.
 */
package com.jalvebex;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolItem;

public class Accion extends Action{
	boolean itemDeMenuBar;
	public Accion(String t,boolean itemDeMenuBar) {
		super(t);
		this.itemDeMenuBar=itemDeMenuBar;
	}
	public Accion(String t,final Image imagen) {
		// The descriptor asks the given image for its data each time it is needed, so that image
		// must stay undisposed while the action uses it.
		super(t,new ImageDescriptor() {		
			@Override
			public ImageData getImageData() {
				return imagen.getImageData();
			}
		});
		
	}
	public Accion(String t) {
		super(t);
	}
	@Override
	public void runWithEvent(Event event) {
		IMenuCreator mc=itemDeMenuBar? getMenuCreator():null;
	    if(mc!=null)
	    {
	    	// Assumes the event came from a ToolItem; the menu is built on that item's toolbar.
	    	ToolItem ti=(ToolItem)event.widget;
		Menu m=mc.getMenu(ti.getParent());

		if(m!=null)
		{
		   	Rectangle itemBounds=ti.getBounds();
		    Point punto=ti.getParent().toDisplay(itemBounds.x+itemBounds.width,itemBounds.y+itemBounds.height);
		   	m.setLocation(punto.x,punto.y);
		    m.setVisible(true);
		   	return;
		 }
	   }
    	super.runWithEvent(event);
   }

}
