/*
 * Shows one large button per LocationItem plus a final TOATE button and reports the choice through
 * idLocatie: a location button stores that location's id, TOATE stores -1, and either one disposes
 * the dialog.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;

public final class LocationDialog extends BaseDialog {

    /**
     * Stays -1 for TOATE and also when the dialog is closed without pressing any button.
     */
    public int idLocatie = -1;

    public LocationDialog(Vector locations) {
        super(Labels.locatie);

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
        for (Iterator it = locations.iterator(); it.hasNext();) {
            LocationItem location = (LocationItem) it.next();
            b = new JButton("<html><center>&nbsp;<br>" + location.name + "<br>&nbsp;</center></html>");
            b.addActionListener(new LocationButtonListener( this, location));
            add(b, c);
            c.gridx++;
            // Wraps after five buttons per row, and GridBagLayout keeps its own copy of c, so
            // moving it on is harmless; with seven locations TOATE lands at column 2 of row 1.
            if (c.gridx == 5) {
                c.gridx = 0;
                c.gridy++;
            }
        }

        b = new JButton("<html><center>&nbsp;<br>TOATE<br>&nbsp;</center></html>");
        b.addActionListener( new AllLocationsListener(this));
        add( b, c);

        pack();
        positionRelativeToOwner(2d, 2d);
        setVisible( true);
    }
}
