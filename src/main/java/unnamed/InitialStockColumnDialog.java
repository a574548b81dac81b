/*
 * Asks which column the initial stock should come from, showing one button per name in columns. A
 * click stores that name in selected and disposes the dialog; selected stays null if the dialog is
 * closed without a click.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

public final class InitialStockColumnDialog extends AdministrationDialog
{
    public InitialStockColumnDialog(Vector columns)
    {
        super("Stocul initial se va lua de pe coloana");
        selected = null;
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(10, 10, 10, 10);
        gbc.weightx = 1.0D;
        gbc.weighty = 1.0D;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 0.0D;
        gbc.weighty = 0.0D;
        // The empty label takes the focus after pack, so no button starts out focused; it has zero
        // weight, so spare space goes to the buttons.
        JLabel dummyLabel = new JLabel("");
        add(dummyLabel, gbc);
        gbc.weightx = 1.0D;
        gbc.weighty = 1.0D;

        // one button per column, four per row
        String col;
        for(Iterator i = columns.iterator(); i.hasNext();)
        {
            col = (String)i.next();
            String text = (new StringBuilder("<html><center>&nbsp;<br>")).append(col).append("<br>&nbsp;</center></html>").toString();
            JButton button = new JButton(text);
            button.addActionListener(new ColumnButtonListener(this, col));
            add(button, gbc);
            gbc.gridx++;
            // Buttons fill gridx 0 to 3 and then wrap: six columns land at x 0 to 3 on row 0 and
            // at x 0 and 1 on row 1.
            if(gbc.gridx == 4)
            {
                gbc.gridx = 0;
                gbc.gridy++;
            }
        }

        pack();
        dummyLabel.requestFocusInWindow();
        positionRelativeToOwner(2D, 2D);
        setVisible(true);
    }

    String selected;
}
