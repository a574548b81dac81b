/*
 * Opens a font size dialog seeded with the fig's current font size. Unless the dialog reports -1,
 * it applies the new size to the fig and damages the fig so it is redrawn.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FontSizeListener implements ActionListener
{
    private FigTextBase fig;
    
    FontSizeListener(FigTextBase fig)
    {
        this.fig = fig;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        PersistentDialogs dialogs = fig.owner.getDialogs();
        FontSizeDialog fsd;
        int newSize;
        if((newSize = (fsd = new FontSizeDialog(dialogs.getParentFrame(), dialogs.getParentFrame(), "Font Size",
                fig.figTextDrawer._font.getSize())).fontSize) != -1)
        {
            fig.setFontSize(newSize);
            fig.damage();
        }
    }
}
