/*
 * Combo of the stored clients, after a first "no client" entry; refreshItems reads them again.
 */
package unnamed;

import javax.swing.JComboBox;

public final class ClientComboBox extends JComboBox
{
    private final SelectionComboModel model;

    public ClientComboBox(SelectionComboModel model)
    {
        super(model);
        this.model = model;
    }

    /** A client not listed yet (just added) is looked for after reading the clients again. */
    @Override
    public void setSelectedItem(Object item)
    {
        if (item != null && model.getIndexOf(item) < 0)
        {
            refreshItems();
        }
        super.setSelectedItem(item);
    }

    public void refreshItems()
    {
        model.setItems(GroupManager.getInstance().getClients());
    }
}
