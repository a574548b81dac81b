/*
 * Tool bar action that puts the diagram's editor in a drawing mode made with the diagram's
 * DataInterface (the text boxes).
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.tigris.gef.base.EditorMode;

public final class FigCreateAction extends AbstractAction
{
    private final DataInterface dataInterface;
    private final Class modeClass;

    public FigCreateAction(DataInterface dataInterface, Class modeClass, String name, String value, String label, ImageIcon icon)
    {
        super(label, icon);
        this.dataInterface = dataInterface;
        this.modeClass = modeClass;
        putValue(SHORT_DESCRIPTION, name);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            dataInterface.getGraph().getEditor().mode((EditorMode) modeClass.getConstructor(DataInterface.class).newInstance(dataInterface));
        }
        catch (ReflectiveOperationException ex)
        {
            throw new IllegalStateException("mode " + modeClass.getName(), ex);
        }
    }
}
