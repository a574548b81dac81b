/*
 * On any mouse press over the component, shows a popup at the press point with a single "SIUI XML"
 * item whose action runs ExportSiuiXmlListener. The report and component fields are
 * package-visible so that listener can reach them through this owner.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;

public final class ExportPopupMouseListener extends MouseAdapter {

    final JComponent component;
    final AnalizeReport report;

    public ExportPopupMouseListener(AnalizeReport report, JComponent component) {
        this.report = report;
        this.component = component;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // A new popup is built on every press, and any mouse button opens it because the event's
        // button is not checked.
        JPopupMenu popup = new JPopupMenu();
        JMenuItem item = new JMenuItem("SIUI XML");
        item.addActionListener(new ExportSiuiXmlListener(this));
        popup.add(item);
        popup.show(e.getComponent(), e.getX(), e.getY());
    }
}
