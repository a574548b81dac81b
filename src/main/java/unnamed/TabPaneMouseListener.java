/*
 * On a mouse press over the tab pane, and only while the shared items vector is empty, reloads the
 * selected tab's content, restores that selection and hands focus back to the tab pane's parent.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JTabbedPane;

final class TabPaneMouseListener implements MouseListener {

    private Vector items;
    private JTabbedPane tabs;

    TabPaneMouseListener(Vector items, JTabbedPane tabs) {
        this.items = items;
        this.tabs = tabs;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (items.size() == 0) {
            // Assumes a tab is selected and every tab component is a TabContent; with no selection
            // the index is -1 and getComponentAt throws.
            int si = tabs.getSelectedIndex();
            TabContent cuprins = (TabContent) tabs.getComponentAt( si);
            cuprins.refresh();
            cuprins.restoreSelection(tabs, si);
            tabs.getParent().requestFocus();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
}
