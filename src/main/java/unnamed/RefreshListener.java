/*
 * On every action, calls DatabaseSession2.init and then shows DatabaseSession2 on the panel,
 * always in that order.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class RefreshListener implements ActionListener {
    private JPanel panel;

    public RefreshListener(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        DatabaseSession2.init();
        DatabaseSession2.show(this.panel);
    }
}
