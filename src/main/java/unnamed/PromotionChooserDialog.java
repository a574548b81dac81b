/*
 * Lays out one button per promotion in a grid four columns wide and shows itself from the
 * constructor. Each button's PromotionPickHandler receives this dialog and that button's
 * promotion.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

public final class PromotionChooserDialog extends AdministrationDialog
{
    /**
     * Starts at -1 and keeps that value unless a pick handler changes it.
     */
    public int selected = -1;

    public PromotionChooserDialog(final Vector allPromotions)
    {
        super("Alegeti promotia");
        final PromotionChooserDialog dialog = this;

        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.fill = c.BOTH;
        c.insets = new Insets(10,10,10,10);
        c.weightx = 1;
        c.weighty = 1;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.anchor = c.CENTER;
        c.gridx = 0;
        c.gridy = 0;

        c.weightx = 0;
        c.weighty = 0;
        // The empty label has zero weight and gets the first focus request, so no promotion button
        // starts out focused.
        JLabel hiddenLabel = new JLabel("");
        add(hiddenLabel,c);

        c.weightx = 1;
        c.weighty = 1;
        for(Iterator it = allPromotions.iterator(); it.hasNext();)
        {
            Promotion promo = (Promotion)it.next();
            JButton promoButton = new JButton("<html><center>&nbsp;<br>"+promo.getDisplayName()+"<br>&nbsp;</center></html>");
            promoButton.addActionListener(new PromotionPickHandler(dialog,promo));
            add(promoButton,c);
            c.gridx++;
            // Wraps after four columns, e.g. the fifth promotion goes to column 0 of row 1.
            if (c.gridx==4)
            {
                c.gridx =0;
                c.gridy++;
            }
        }

        pack();
        hiddenLabel.requestFocusInWindow();
        positionRelativeToOwner(2.0,2.0);
        // The dialog is made visible last, after packing, the focus request and positioning.
        setVisible(true);
    }
}
