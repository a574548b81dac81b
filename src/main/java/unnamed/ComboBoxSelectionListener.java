/*
 * Copies the combo box's current choice into the value field of one SelectionItem each time the
 * box fires an action; SaveSelectionAction later stores that value as the printer name.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Listener pe combobox in tabela de selectie, seteaza
 * valoarea aleasa pe selectionItem
 */
public final class ComboBoxSelectionListener implements ActionListener
{

    /**
     * JComboBox
     */
    private JComboBox comboBox;
    /**
     * Selection item
     */
    private SelectionItem item;

    /**
     * Constructor for clasa <code>ComboBoxSelectionListener</code>
     *
     * @param	comboBox	JComboBox
     * @param	selItem		Selction Item
     */
    public ComboBoxSelectionListener(JComboBox comboBox, SelectionItem selItem)
    {
        this.comboBox = comboBox;
        this.item = selItem;
    }

    /**
     * Metoda apelata la selectia din combobox
     *
     * @param	event		Ignorat
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // The cast requires the combo box to hold String items; with nothing selected the value
        // becomes null.
        String selectedStr = (String) comboBox.getSelectedItem();
        item.value = selectedStr;
    }

}
