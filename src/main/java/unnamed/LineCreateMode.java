/*
 * Line mode: the new LineFig has both ends at the snapped press point, so it has zero length until
 * dragged.
 */
package unnamed;

import java.awt.event.MouseEvent;

import org.tigris.gef.base.ModeCreateFigLine;
import org.tigris.gef.presentation.Fig;

public class LineCreateMode extends ModeCreateFigLine {
    @Override
    public Fig createNewItem(MouseEvent me, int snapX, int snapY) {
        return new LineFig(snapX,snapY,snapX,snapY);
    }
}
