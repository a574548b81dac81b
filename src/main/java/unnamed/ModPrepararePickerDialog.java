/*
 * Offers one button per ModPreparare, laid out in rows of the given column count, and closes with
 * the clicked entry's id in selectedMode and its name in modPreparare.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;

public final class ModPrepararePickerDialog extends BaseDialog {

    /**
     * Both stay at -1 and null if the dialog closes without a pick.
     */
    int selectedMode = -1;
    public String modPreparare = null;

    public ModPrepararePickerDialog(int columns, Vector mods, String prod) {
        super( "Mod preparare " + prod);

        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(10, 10, 10, 10);
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.anchor = GridBagConstraints.CENTER;
        c.gridx = 0;
        c.gridy = 0;

        JButton b;
        for (Iterator it = mods.iterator(); it.hasNext();) {
            ModPreparare mod = (ModPreparare) it.next();
            b = new JButton("<html><center>&nbsp;<br>" + mod.name + "<br>&nbsp;</center></html>");
            b.addActionListener(new ModPrepararePickListener( this, mod));
            add( b, c);
            c.gridx++;
            // The test is exact equality after the increment, so columns of 0 or less never match
            // and every button shares one row; with columns 3 and four entries, the fourth lands
            // at row 1, column 0.
            if (c.gridx == columns) {
                c.gridx = 0;
                c.gridy++;
            }
        }
        pack();
        positionRelativeToOwner( 2d, 2d);
        setVisible( true);
    }

}
