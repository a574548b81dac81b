/*
 * "Import Winmentor Articole" on the actions screen: runs WinMentorArticleImportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportWinmentorArticoleListener implements ActionListener {

    private final ActionListener action;

    public ImportWinmentorArticoleListener(JPanel panel) {
        action = new WinMentorArticleImportAction(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
