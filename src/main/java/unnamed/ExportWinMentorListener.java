/*
 * "Export WinMentor" on the actions screen: runs WinMentorExportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.ActiuniPanel;

public final class ExportWinMentorListener implements ActionListener {

    private final ActionListener action;

    public ExportWinMentorListener(ActiuniPanel actionsPanel, JPanel panel) {
        action = new WinMentorExportAction(actionsPanel, panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
