/*
 * "Import note" on the actions screen: runs NoteXmlImportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.ActiuniPanel;

public final class ImportNoteListener implements ActionListener {

    private final ActionListener action;

    public ImportNoteListener(ActiuniPanel actionsPanel, JPanel panel) {
        action = new NoteXmlImportAction(actionsPanel, panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
