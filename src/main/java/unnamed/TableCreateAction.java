/*
 * Tool bar action that puts the diagram's editor in a table-drawing mode. The mode is made with
 * the diagram's DataInterface; a mode that also takes a table type gets 1 (restaurant table).
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.tigris.gef.base.EditorMode;

public final class TableCreateAction extends AbstractAction
{
    private final DataInterface dataInterface;
    private final Class modeClass;

    public TableCreateAction(DataInterface dataInterface, Class modeClass, String name, String value, String label, ImageIcon icon)
    {
        super(label, icon);
        this.dataInterface = dataInterface;
        this.modeClass = modeClass;
        putValue(SHORT_DESCRIPTION, name);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        EditorMode mode;
        try
        {
            try
            {
                mode = (EditorMode) modeClass.getConstructor(DataInterface.class).newInstance(dataInterface);
            }
            catch (NoSuchMethodException ex)
            {
                mode = (EditorMode) modeClass.getConstructor(DataInterface.class, int.class).newInstance(dataInterface, 1);
            }
        }
        catch (ReflectiveOperationException ex)
        {
            throw new IllegalStateException("mode " + modeClass.getName(), ex);
        }
        dataInterface.getGraph().getEditor().mode(mode);
    }
}
