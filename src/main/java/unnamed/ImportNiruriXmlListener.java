/*
 * "Import niruri xml" on the actions screen: runs ImportXmlListener, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportNiruriXmlListener implements ActionListener {

    private final ActionListener action;

    public ImportNiruriXmlListener(JPanel panel) {
        action = new ImportXmlListener(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
