/*
 * "Import persoane juridice Ciel" on the actions screen: runs DbfImportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportPersoaneJuridiceCielListener implements ActionListener {

    private final ActionListener action;

    public ImportPersoaneJuridiceCielListener(JPanel panel) {
        action = new DbfImportAction(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
