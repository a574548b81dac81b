/*
 * "Export Saga XML" on the actions screen: runs ExportSagaListener, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.ActiuniPanel;

public final class ExportSagaXmlListener implements ActionListener {

    private final ActionListener action;

    public ExportSagaXmlListener(ActiuniPanel actionsPanel, JPanel panel) {
        action = new ExportSagaListener(actionsPanel, panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
