/*
 * Asks for new text in a dialog prefilled with the fig's text; a null input leaves the fig
 * unchanged, otherwise the text is updated and the fig is damaged for redraw.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TextEditListener implements ActionListener
{
    private FigTextBase fig;
    
    TextEditListener(FigTextBase fig)
    {
        this.fig = fig;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        PersistentDialogs dialogs = fig.owner.getDialogs();
        TextInputDialog tid;
        if((tid = new TextInputDialog(dialogs.getParentFrame(), dialogs.getParentFrame(), "Text Nou", fig.getText())).input != null)
        {
            fig.updateText(tid.input);
            fig.damage();
        }
    }
}
