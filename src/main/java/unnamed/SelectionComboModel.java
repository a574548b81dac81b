/*
 * Combo model whose first entry stands for "all" (nothing chosen) and whose other entries can be
 * replaced at once; the chosen entry stays chosen when the new items hold it (a client by its id).
 */
package unnamed;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

import ro.ixsanix.utils.Client;

public final class SelectionComboModel extends DefaultComboBoxModel
{
    private final String allLabel;

    public SelectionComboModel(String allLabel)
    {
        this.allLabel = allLabel;
        addElement(allLabel);
    }

    public void setItems(Collection items)
    {
        Object selected = getSelectedItem();
        removeAllElements();
        addElement(allLabel);
        Object reselect = allLabel;
        for (Object item : items)
        {
            addElement(item);
            if (same(item, selected))
            {
                reselect = item;
            }
        }
        setSelectedItem(reselect);
    }

    private static boolean same(Object item, Object selected)
    {
        if (item instanceof Client && selected instanceof Client)
        {
            return ((Client) item).getId() == ((Client) selected).getId();
        }
        return item.equals(selected);
    }
}
