/*
 * "Export Saga DBF (NOU!!)" on the actions screen: runs SagaDbfExportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ExportSagaDbfListener implements ActionListener {

    private final ActionListener action;

    public ExportSagaDbfListener(JPanel panel) {
        action = new SagaDbfExportAction(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
