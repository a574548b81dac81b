/*
 * Same flow as the fill colour action but for text colour: the chosen colour is written straight
 * into the text drawer's _textColor field rather than through a setter, then the fig is damaged.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class TextColorListener implements ActionListener
{
    private FigTextBase fig;
    
    TextColorListener(FigTextBase fig)
    {
        this.fig = fig;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        Color newColor;
        if((newColor = JColorChooser.showDialog(fig.owner.getDialogs().getParentFrame(), "Choose Color", fig.getTextColor())) != null)
        {
            System.out.println("setting back color");
            fig.figTextDrawer._textColor = newColor;
            fig.damage();
        }
    }
}
