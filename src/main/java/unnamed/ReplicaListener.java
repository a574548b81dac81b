/*
 * Stores the editor's current selection in EditorToolBar.selectedFigs and tells the user to draw a
 * new restaurant table. The position of that table becomes the paste point.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import org.tigris.gef.base.Editor;
import org.tigris.gef.base.SelectionManager;

final class ReplicaListener implements ActionListener {
    private EditorToolBar toolBar;

    ReplicaListener(EditorToolBar editorToolBar) {
        this.toolBar = editorToolBar;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        Editor editor = toolBar.panel._graph.getEditor();
        SelectionManager selectionManager = editor.getSelectionManager();
        List figs = selectionManager.getSelectedFigs();
        // The list from the selection manager is stored as returned. TableCreateMode.mouseReleased
        // checks it to choose paste over ordinary creation.
        EditorToolBar.selectedFigs = figs;
        String msg = "Am selectat "+figs.size()+". Creati o forma noua tip restaurant, pentru alegerea locatiei de PASTE";
        MessageDialogs.showMessage(WindowUtils.mainWindow, msg, Labels.atentie);
    }
}
