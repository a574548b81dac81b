/*
 * Writes resume panel rows, each a TextRow, into a spreadsheet sheet through jxl. It uses the
 * panel's column headers and the panel's name, starts at row 0 and writes no footer.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.ResumePanel;
import ro.prinezo.utils.noarch.Logger;

public final class ResumePanelSheetWriter implements ExcelSheetWriter
{
    private ResumePanel panel;

    public ResumePanelSheetWriter(ResumePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void writeRow(Object row, WritableSheet sheet, int y)
    {
        TextRow r = (TextRow) row;
        try
        {
            // Copies cells 0 to 8 as text labels, so each TextRow needs at least nine cells;
            // addBlankCells supplies exactly nine.
            for (int index = 0; index < 9; index++)
            {
                sheet.addCell(
                    new Label(index, y, r.getCell(index)));
            }
        }
        catch (RowsExceededException ex)
        {
            // Failures are logged and swallowed. RowsExceededException subclasses WriteException,
            // so its catch must stay first.
            Logger.logException(this, ex);
        }
        catch (WriteException ex)
        {
            Logger.logException(this, ex);
        }
    }

    @Override
    public final String[] getHeaders()
    {
        return ResumePanel.columns;
    }

    @Override
    public final String getSheetName()
    {
        return panel.getName();
    }

    @Override
    public final void writeFooter(WritableSheet sheet, int start, int end,
                                  int sums)
    {
    }

    @Override
    public final int getStartRow(WritableSheet sheet)
    {
        return 0;
    }
}
