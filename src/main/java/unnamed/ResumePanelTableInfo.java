/*
 * Describes the resume panel for a generic report renderer: nine equal-width columns named from
 * the panel's column list, text cells taken straight from each TextRow, no footer text, and the
 * panel's name as title.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.ResumePanel;

public final class ResumePanelTableInfo implements ReportInterface
{
    private ResumePanel panel;

    public ResumePanelTableInfo(ResumePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final int getColumnCount()
    {
        return 9;
    }

    @Override
    public final int getColumnSpan(int index)
    {
        return 1;
    }

    @Override
    public final String getColumnName(int index)
    {
        return ResumePanel.columns[index];
    }

    @Override
    public final String getFooter(int index)
    {
        return "";
    }

    @Override
    public final String getTitle()
    {
        return panel.getName();
    }

    @Override
    public final Hashtable getSummaries()
    {
        // Returns the panel's column width table through the summaries hook.
        return ResumePanel.getColumnWidths(panel);
    }

    @Override
    public final boolean isEditable()
    {
        return true;
    }

    @Override
    public final String getCellValue(Object row, int column)
    {
        TextRow r = (TextRow) row;
        return r.getCell(column);
    }
}
