/*
 * Mouse listener of the patient's documents list: a double click, or "Deschide documentul" of
 * the right button's menu, opens the document under the pointer.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public final class DocumentTableMouseListener extends MouseAdapter
{
	final ObjectTableModel model;

	public DocumentTableMouseListener(ObjectTableModel model)
	{
		this.model = model;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		if (SwingUtilities.isRightMouseButton(e))
		{
			JPopupMenu menu = new JPopupMenu();
			JMenuItem open = new JMenuItem("Deschide documentul");
			open.addActionListener(new OpenDocumentAction(this , e));
			menu.add(open);
			menu.show(e.getComponent() , e.getX() , e.getY());
		}
		else if (e.getClickCount() == 2)
		{
			new OpenDocumentAction(this , e).actionPerformed(null);
		}
	}
}
