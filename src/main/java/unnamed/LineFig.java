/*
 * Straight GEF line drawn two pixels wide. Its popup menu has a single item that deletes it
 * through LineDeleteListener, and toString supplies its display label.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.tigris.gef.presentation.FigLine;

public final class LineFig extends FigLine
{
	public final Vector getPopUpActions(MouseEvent me)
    {
		Vector popUpActions = new Vector(5);
		JMenuItem mi;
		(mi = new JMenuItem("Sterge Linie")).addActionListener(new LineDeleteListener(this));
		popUpActions.add(mi);
		return popUpActions;
	}

	public LineFig(int x1, int y1, int x2, int y2)
    {
		super(x1, y1, x2, y2);
		setLineWidth(2);
	}

	public final String toString()
    {
		return "Linie";
	}
}
