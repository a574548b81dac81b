/*
 * Loads a diagram from an XML file. The file is parsed first, with a handler bound to the panel's
 * graph and a SilentDialogs instance. Only when parsing yields figures are the current ones
 * removed and the new ones added through FigureLoader. The user is then told to save.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import org.tigris.gef.base.Editor;
import org.tigris.gef.presentation.Fig;

final class LoadDiagramListener implements ActionListener {
    private EditorToolBar toolBar;

    LoadDiagramListener(EditorToolBar editorToolBar) {
        this.toolBar = editorToolBar;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        String file = FileDialogs.chooseFile(null, "Selectati fisierul diagrama", "xml");
        // A null file choice is reported as an error and nothing changes.
        if ((file == null)) {
            MessageDialogs.showError(WindowUtils.mainWindow, "Fisier incorect", "Eroare!");
            return;
        }
        Frame frame = WindowUtils.getFrame(toolBar.panel);
        Editor e = toolBar.panel._graph.getEditor();

        SilentDialogs silentDialogs = new SilentDialogs(frame);
        FigureLoadHandler handler = new FigureLoadHandler(toolBar.panel._graph, silentDialogs);
        Vector vFigs = SharedHelpers.getFigures(file, handler);
        // A null vector means the file could not be read as a diagram, and the current figures are
        // kept.
        if (vFigs != null) {
            // Remove the current figures before loading the new ones
            Editor editor = e;
            // Figures are copied to a separate vector first, because removing them while iterating
            // the editor's own list would change the list being walked.
            Vector oldFigs = new Vector();
            for(Iterator it = editor.getFigs().iterator();it.hasNext();) {
                Fig fig = (Fig) it.next();
                oldFigs.add(fig);
            }
            for(Iterator it = oldFigs.iterator();it.hasNext();) {
                Fig fig = (Fig) it.next();
                editor.remove(fig);
            }
            FigureLoader.loadFigures(e, vFigs);
            // The loaded figures are only on screen at this point, hence the prompt to save.
            MessageDialogs.showMessage(WindowUtils.mainWindow, "Salvati pentru incarcarea diagramei", Labels.atentie);
            return;
        }
        MessageDialogs.showError(WindowUtils.mainWindow, "Diagrama invalida", "Incercati din nou");
    }
}
