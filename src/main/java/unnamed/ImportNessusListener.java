/*
 * "Import Nessus" on the actions screen: runs MenuRecipeImportAction, the menu and recipe import
 * from the pipe-separated files another program exports (the import asks first whether that
 * export and its processing were done).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportNessusListener implements ActionListener {

    private final ActionListener action;

    public ImportNessusListener(JPanel panel) {
        action = new MenuRecipeImportAction(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
