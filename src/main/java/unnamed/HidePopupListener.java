/*
 * Hides the popup menu it was built with whenever an action reaches it, for example when one of
 * that menu's items is chosen.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

final class HidePopupListener implements ActionListener {

    private JPopupMenu menu;

    HidePopupListener(JPopupMenu menu) {
        this.menu = menu;

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        menu.setVisible(false);
    }

}
