/*
 * Drawing mode that places a text rectangle: each new item is a 100 by 100 FigTextBase at the
 * snapped point, built with the stored data interface.
 */
package unnamed;

import java.awt.event.MouseEvent;

import org.tigris.gef.base.ModeCreate;
import org.tigris.gef.presentation.Fig;

public class RectangleCreateMode extends ModeCreate {
    protected DataInterface dataInterface;

    public RectangleCreateMode(DataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    @Override
    public Fig createNewItem(MouseEvent me, int snapX, int snapY) {
        return new FigTextBase(dataInterface, snapX, snapY, 100, 100);
    }
}
