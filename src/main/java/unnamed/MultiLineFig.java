/*
 * GEF ink figure whose popup menu holds a single delete item wired to MultiLineDeleteListener;
 * toString supplies the label shown for it.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.tigris.gef.presentation.FigInk;

public final class MultiLineFig extends FigInk
{
	public final Vector getPopUpActions(MouseEvent me)
    {
		Vector popUpActions = new Vector(5);
		JMenuItem mi;
		(mi = new JMenuItem("Sterge Linie")).addActionListener(new MultiLineDeleteListener(this));
		popUpActions.add(mi);
		return popUpActions;
	}

	public MultiLineFig(int x, int y)
    {
		super(x, y);
	}

	public final String toString()
    {
		return "Multi Linie";
	}
}
