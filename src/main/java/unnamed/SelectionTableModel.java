/*
 * Supplies cell values and edits for the selection table, whose rows are SelectionRow objects held
 * in a Vector owned by the caller. Column 0 shows the row title and is read-only; every other
 * column is a checkbox backed by checked[column - 1]. An edit flips that checkbox and adds or
 * removes the row's key in the SelectionItem of the same column, and SaveSelectionAction later
 * writes those maps to the database.
 */
package unnamed;

import java.util.Vector;

/**
 * Model de tabela pentru tabela de selectie
 */
public final class SelectionTableModel implements VectorTableSource
{

    /**
     * Obtine valoarea din celula
     *
     * @param	rowIndex	Randul
     * @param	columnIndex	Coloana
     * @param	rows		Vectorul de randuri
     * @return	Titlul randului pe prima coloana, altfel starea checkbox-ului
     */
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector rows)
    {
        SelectionRow aRow = (SelectionRow) rows.elementAt(rowIndex);

        if (columnIndex == 0)
        {
            return aRow.title;
        }
        else
        {
            // Column c maps to index c - 1 of checked, e.g. column 3 reads checked[2].
            return new Boolean(aRow.checked[columnIndex - 1]);
        }
    }

    /**
     * Verifica daca o celula este editabila
     *
     * @param	rowIndex	row
     * @param	columnIndex	column
     * @return	True / False
     */
    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Keeping column 0 read-only also keeps setValueAt from indexing checked[-1].
        if (columnIndex > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Metoda apelata la editarea unei celule
     *
     * @param	value		noua valoare a celulei
     * @param	rowIndex	pozitia randului
     * @param	columnIndex	pozitia coloanei
     * @param	rows		vectorul de randuri
     */
    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex,
                           Vector rows)
    {
        SelectionRow aRow = (SelectionRow) rows.elementAt(rowIndex);
        // Actualizam vectorul checked
        aRow.checked[columnIndex - 1] = !aRow.checked[columnIndex - 1];

        // The passed value is never read: every call flips the state, and the map toggle below
        // mirrors that flip. A positive itemId takes precedence, typeId is consulted only when
        // itemId <= 0, and subId alone only when both are <= 0.
        SelectionItem currItem = aRow.items[columnIndex - 1];
        // comutam selectia in idSelections, pairSelections sau singleSelections:
        if (aRow.itemId > 0)
        {
            // Removal uses Integer.valueOf(itemId), which equals the autoboxed key added by put,
            // so adding and removing address the same entry.
            if (currItem.hasId(aRow.itemId))
            {
                // scoate:
                currItem.idSelections.remove(Integer.valueOf(aRow.itemId));
            }
            else
            {
                // adauga
                currItem.idSelections.put(aRow.itemId, new Object());
            }
        }
        else
        {
            // Example: itemId 0, typeId 3, subId 7 toggles the key pairKey(3, 7) in
            // pairSelections.
            if (aRow.typeId > 0)
            {
                if (currItem.hasPair(aRow.typeId, aRow.subId))
                {
                    // scoate:
                    currItem.pairSelections.remove(
                        ReportManager.pairKey(aRow.typeId, aRow.subId));
                }
                else
                {
                    // adauga
                    currItem.pairSelections.put(
                        ReportManager.pairKey(aRow.typeId, aRow.subId),
                        new Object());
                }
            }
            else
            {
                // Single selections are keyed by subId alone; in all three maps the values are
                // placeholder objects and only the keys count.
                if (currItem.hasSingle(aRow.subId))
                {
                    currItem.singleSelections.remove(
                        ReportManager.singleKey(aRow.subId));
                }
                else
                {
                    currItem.singleSelections.put(
                        ReportManager.singleKey(aRow.subId),
                        new Object());
                }

            }
        }

        System.out.println("1");
    }

}
