/*
 * On a mouse press without button 1, this builds a context menu for the row under the pointer in
 * the transfers table. The menu has four items, each with a new action object that receives this
 * listener. ReturnInvoiceAction then reaches the report and the parent panel through this
 * listener's package-visible fields. All other mouse events are ignored.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.stocks.gui.TransferReport;

public final class TransferRowPopupListener implements MouseListener {
		/**
		 * Package-visible so the action classes can read them; panel serves as the parent of their
		 * dialogs.
		 */
		final JPanel panel;
		final TransferReport report;
		
		public TransferRowPopupListener(TransferReport tr,
				JPanel parent) {
			report = tr;
			panel =parent;
		}

		@Override
		public final void mouseClicked(MouseEvent evnt) {}

		@Override
		public final void mouseEntered(MouseEvent evnt) {}

		@Override
		public final void mouseExited(MouseEvent evnt) {}

		@Override
		public final void mousePressed(MouseEvent evnt) {
			// Presses that include button 1 are ignored, so only presses with other buttons open
			// the menu.
			if ((evnt.getModifiers() & InputEvent.BUTTON1_MASK  ) > 0) return;
			
			// The event source must be a JTable; rowAtPoint gives -1 when no row is under the
			// pointer, and otherwise the index is used directly in the report's row vector.
			int selectedRow = ((JTable)evnt.getSource()).rowAtPoint(evnt.getPoint());
			if (selectedRow == -1) return;			
			TransferDoc selected = (TransferDoc)TransferReport.getRows(report).elementAt(selectedRow);
			
			JPopupMenu popupMenu = new JPopupMenu(); 
			JMenuItem ri = new JMenuItem(Labels.trimiteLaFacturare);
			ri.addActionListener(new ReturnInvoiceAction(this,selected,popupMenu));
			popupMenu.add(ri);			

			JMenuItem dm = new JMenuItem(Labels.modifica);
			dm.addActionListener(new EditTransferAction(this,selected,popupMenu));
			popupMenu.add(dm);

			JMenuItem receive = new JMenuItem("Trimite la receptie");
			// Unlike the other three items, this action is not given the selected document.
			receive.addActionListener(new SendToReceptionAction(this,popupMenu));
			popupMenu.add(receive);

			JMenuItem dt = new JMenuItem("Sterge transfer");
			dt.addActionListener(new DeleteTransferAction(this,selected,popupMenu));
			popupMenu.add(dt);
			
			popupMenu.setInvoker(TransferReport.getMenuInvoker(report));
			// Coordinates are relative to the pressed component, so the menu opens at the pointer.
			popupMenu.show(evnt.getComponent(),evnt.getX(),evnt.getY());			
		}

		@Override
		public final void mouseReleased(MouseEvent evnt) {}
	
	}
