/*
 * Holds one row of the selection table: a title, plus one checkbox state and one SelectionItem per
 * column, and the ids that decide which selection map a toggle changes.
 */
package unnamed;

/**
 * Un rand in tabela de selectie
 */
public final class SelectionRow
{

    /** Titlul randului */
    public String title;
    /** Checkbox-urile */
    public boolean[] checked;
    /** id-ul produsului */
    public int itemId;
    /** tipul */
    public int typeId;
    /** sub-id */
    public int subId;
    /** Elementele de selectie, cate unul pe coloana */
    public SelectionItem[] items;

    /**
     * Constructor for clasa <code>SelectionRow</code> initializeaza dimensiunile
     * checked si items.
     *
     * @param	cols		Numarul de coloane
     */
    public SelectionRow(int cols)
    {
        // Both arrays have the same length; index i belongs to table column i + 1, since column 0
        // shows the title.
        checked = new boolean[cols];
        items = new SelectionItem[cols];
    }

}
