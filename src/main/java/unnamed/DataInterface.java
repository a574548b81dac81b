/*
 * What a diagram figure needs from the editor it is drawn in: the dialogs that confirm and store
 * its changes, and the graph whose editor tells whether the plan is being edited.
 */
package unnamed;

import org.tigris.gef.graph.presentation.JGraph;

public interface DataInterface
{
    PersistentDialogs getDialogs();

    JGraph getGraph();

    JGraph getEditorTarget();
}
