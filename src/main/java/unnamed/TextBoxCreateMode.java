/*
 * Creation mode for the first restaurant-table kind. It reuses the TableCreateMode flow with table
 * type 1, but each new item is a 70 by 70 DiagramNode.
 */
package unnamed;

import java.awt.event.MouseEvent;

import org.tigris.gef.presentation.Fig;

public class TextBoxCreateMode extends TableCreateMode {


    public TextBoxCreateMode(DataInterface dataInterface) {
        super(dataInterface, 1);

        _defaultWidth = 45;
        _defaultHeight = 25;
    }

    @Override
    public String instructions() {
        return "Drag to define a text rectangle, then type";
    }

    @Override
    public Fig createNewItem(MouseEvent me, int snapX, int snapY) {
        return new DiagramNode(dataInterface, snapX, snapY, 70, 70);
    }
}
