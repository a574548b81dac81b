/*
 * Waiter screen with the order list above a full-width clear button, and cell coloring applied to
 * the list's table. The user id and name are set later through setUser. The list, the clear action
 * and the renderer all read idUser, fontSize or logic from this panel.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

public class WaiterPanel extends JPanel
{

    int idUser;
    int fontSize;
    WaiterLogic logic;
    public AbstractListPanel listPanel;
    WaiterInterface waiterInterface;
    String username;
    
    public WaiterPanel(int fontSize,WaiterLogic logic,WaiterInterface waiterInterface)
    {
        this.fontSize = fontSize;
        this.logic = logic;
        this.waiterInterface = waiterInterface;
        
        final WaiterPanel waiterPanel = this;
        
        setLayout(new GridBagLayout());
        
        GridBagConstraints c = new GridBagConstraints();

        c.weightx = 1;
        c.weighty = 1;
        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(2,2,2,2);
            
        c.gridx=0;
        c.gridy=0;
            
        listPanel = new WaiterListPanel(waiterPanel);
        c.gridwidth = 2;
        // doStuff builds the table, so it must run before the renderer below is attached to
        // listPanel.table and listPanel.tm. At this point idUser is still 0, so the first load
        // uses user 0.
        listPanel.doStuff();
        add(listPanel,c);
            
        // The button row gets no vertical weight, so any extra height goes to the list.
        c.weighty=0;
        c.gridwidth=2;
        c.gridy++;
        c.gridx=0;
        JButton clearOrdersButton = new JButton("Goleste");
        clearOrdersButton.addActionListener(new ClearOrdersAction(waiterPanel));
        add(clearOrdersButton,c);
        
        CellColorRenderer renderer = new CellColorRenderer(listPanel.tm);
        ColorUtils.applyRenderer(listPanel.table, renderer);
    }
    
    public final void setUser(final int idUser,final String username)
    {
        this.idUser = idUser;
        this.username = username;
    }
}
