/*
 * Builds a dialog with one button per ButtonItem, laid out four to a row. Each button is wired to
 * a ButtonAction for its item, and the dialog is shown from the constructor.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Dialogul Golim ecran: cate un buton pentru fiecare element,
 * cate 4 butoane pe rand
 */
public final class ButtonGridFrame extends AdministrationDialog
{

    /**
     * Constructor for clasa <code>ButtonGridFrame</code>
     *
     * @param	posList		Pozitiile
     */
    public ButtonGridFrame(Vector posList)
    {
        super("Golim ecran");
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.0;
        // The label gets no weight so it takes no extra space; the weights go back to 1 for the
        // buttons below.
        gridBagConstraints.weighty = 0.0;
        // Eticheta goala care primeste focusul
        JLabel colorLabel = new JLabel("");
        add(colorLabel, gridBagConstraints);

        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;

        // posList must contain only ButtonItem objects, or the cast below throws
        // ClassCastException.
        Iterator posIt = posList.iterator();

        while (posIt.hasNext())
        {
            ButtonItem currentItem = (ButtonItem) posIt.next();
            // The HTML wrapper centers the text and adds a blank line above and below it, making
            // each button taller.
            String buttonText =
                "<html><center>&nbsp;<br>" + currentItem.text +
                "<br>&nbsp;</center></html>";
            JButton aButton = new JButton(buttonText);
            aButton.addActionListener(new ButtonAction(this, currentItem));
            add(aButton, gridBagConstraints);
            gridBagConstraints.gridx++;
            // Wraps after four buttons; for example, six items put four buttons in row 0 and two
            // in row 1.
            if (gridBagConstraints.gridx == 4)
            {
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy++;
            }

        }

        // Afiseaza frame-ul
        pack();
        // Asks for focus on the empty label so that no button starts focused.
        colorLabel.requestFocusInWindow();
        positionRelativeToOwner(2.0, 2.0);
        setVisible(true);
    }

    int selected = -2;

}
