/*
 * Saves the diagram's figures to an XML file the user chooses. It shows an error only when the
 * save itself reports failure.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveDiagramListener implements ActionListener {
    private EditorToolBar toolBar;

    SaveDiagramListener(EditorToolBar editorToolBar) {
        this.toolBar = editorToolBar;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        String file = FileDialogs.chooseFile(null, "Alegeti fisierul destinatie", "xml");
        // A null choice does nothing; an error appears only when saveFigures returns false.
        if ((file != null) && !SharedHelpers.saveFigures(file, toolBar.panel._graph.getEditor())) {
            MessageDialogs.showError(WindowUtils.mainWindow, "Salvare esuata", "Eroare!");
        }
    }
}
