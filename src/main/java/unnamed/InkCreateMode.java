/*
 * Freehand drawing mode that starts a MultiLineFig at the snapped press point.
 */
package unnamed;

import java.awt.event.MouseEvent;

import org.tigris.gef.base.ModeCreateFigInk;
import org.tigris.gef.presentation.Fig;

public class InkCreateMode extends ModeCreateFigInk {
    @Override
    public Fig createNewItem(MouseEvent me, int snapX, int snapY) {
        MultiLineFig fi = new MultiLineFig(snapX, snapY);
        // The inherited ink handling continues from these last-point fields, so they are seeded
        // with the starting point.
        _lastX = snapX;
        _lastY = snapY;
        return fi;
    }
}
