/*
 * Binds a diagram's graph to the dialogs its figures use; the figures, the create modes and the
 * tool bar reach both through it (DataInterface).
 */
package unnamed;

import org.tigris.gef.graph.presentation.JGraph;

public final class DiagramEditor implements DataInterface
{
    private final JGraph graph;
    private final PersistentDialogs dialogs;

    public DiagramEditor(JGraph graph, PersistentDialogs dialogs)
    {
        this.graph = graph;
        this.dialogs = dialogs;
    }

    @Override
    public PersistentDialogs getDialogs()
    {
        return dialogs;
    }

    @Override
    public JGraph getGraph()
    {
        return graph;
    }

    @Override
    public JGraph getEditorTarget()
    {
        return graph;
    }
}
