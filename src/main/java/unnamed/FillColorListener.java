/*
 * Shows a Swing colour chooser that starts at the fig's fill colour; JColorChooser returns null on
 * cancel, so only a chosen colour is applied as the fill before the fig is damaged.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class FillColorListener implements ActionListener
{
    private FigTextBase fig;
    
    FillColorListener(FigTextBase fig)
    {
        this.fig = fig;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        Color newColor;
        if((newColor = JColorChooser.showDialog(fig.owner.getDialogs().getParentFrame(), "Choose Color", fig.getFillColor())) != null)
        {
            System.out.println("setting back color");
            fig.setFillColor(newColor);
            fig.damage();
        }
    }
}
