/*
 * Backs a user table where column 0 shows the name and every later column is a checkbox; a row's
 * flag holds the single column it has ticked, or 0.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.pda2.UsersPdaPanel;

public final class UsersPdaTableModel implements VectorTableSource
{
    public UsersPdaTableModel(UsersPdaPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex, Vector data)
    {
        UserSelectionRow userRow = (UserSelectionRow)data.elementAt(rowIndex);
        // Unticking clears flag. Ticking first takes the column away from any other row, so each
        // column is held by at most one row: if row A holds column 2 and column 2 is ticked on row
        // B, A's flag becomes 0 and B's becomes 2.
        if(columnIndex > 0)
        {
            boolean selected = ((Boolean)value).booleanValue();
            userRow.flag = 0;

            // a column can be selected for a single row only
            if(selected)
            {
                for(int i = 0; i < data.size(); i++)
                {
                    UserSelectionRow other = (UserSelectionRow)data.elementAt(i);
                    if(other.flag == columnIndex)
                        other.flag = 0;
                }

                userRow.flag = columnIndex;
            }

            // The whole table is refreshed because rows other than rowIndex may have changed.
            UsersPdaPanel.getTableModel(panel).fireTableDataChanged();
        }
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if(columnIndex > 0)
            return true;
        else
            return false;
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector data)
    {
        UserSelectionRow userRow = (UserSelectionRow)data.elementAt(rowIndex);
        switch(columnIndex)
        {
        case 0:
            return userRow.name;
        }
        return Boolean.valueOf(userRow.flag == columnIndex);
    }

    private UsersPdaPanel panel;
}
