/*
 * Describes the partner situation report for a generic table or report renderer. It gives seven
 * columns named from the report's column list, a title taken from the report's name, and cell text
 * formatted from PartnerSituationRow fields. Footer cells read the current text of the report's
 * total fields, so each total is whatever that field shows at the moment of the call.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.SituatieParteneriReport;

public final class PartnerSituationTableInfo implements ReportInterface
{
    private SituatieParteneriReport report;

    public PartnerSituationTableInfo(SituatieParteneriReport report)
    {
        this.report = report;
    }

    @Override
    public final int getColumnCount()
    {
        // This count must match the seven cases in getCellValue and getFooter, and the column list
        // that names are read from.
        return 7;
    }

    @Override
    public final int getColumnSpan(int index)
    {
        // The name column spans two units of width, and every other column spans one.
        switch (index)
        {
            case 0:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public final String getColumnName(int index)
    {
        return SituatieParteneriReport.columns[index];
    }

    @Override
    public final String getFooter(int column)
    {
        // Column 0 carries the total label and columns 1 to 6 the matching totals; any other index
        // gives an empty string.
        switch (column)
        {
            case 0:
                return Labels.total;
            case 1:
                return SituatieParteneriReport.getOpeningTotalField(report).
                    getText();
            case 2:
                return SituatieParteneriReport.getDebitTotalField(report).
                    getText();
            case 3:
                return SituatieParteneriReport.getCreditTotalField(report).
                    getText();
            case 4:
                return SituatieParteneriReport.getClosingTotalField(report).
                    getText();
            case 5:
                return SituatieParteneriReport.getDebitTurnoverTotalField(report).
                    getText();
            case 6:
                return SituatieParteneriReport.getCreditTurnoverTotalField(
                    report).getText();
            default:
                return "";
        }
    }

    @Override
    public final String getTitle()
    {
        return report.getName();
    }

    @Override
    public final Hashtable getSummaries()
    {
        // Returns the report's column width table through the summaries hook.
        return SituatieParteneriReport.getColumnWidths(report);
    }

    @Override
    public final boolean isEditable()
    {
        return true;
    }

    @Override
    public final String getCellValue(Object row, int column)
    {
        PartnerSituationRow r = (PartnerSituationRow) row;
        // Amounts go through ColumnWidths.format, and an index outside 0 to 6 gives null.
        switch (column)
        {
            case 0:
                return r.partnerName;
            case 1:
                return ColumnWidths.format(r.openingBalance);
            case 2:
                return ColumnWidths.format(r.debit);
            case 3:
                return ColumnWidths.format(r.credit);
            case 4:
                return ColumnWidths.format(r.closingBalance);
            case 5:
                return ColumnWidths.format(r.debitTurnover);
            case 6:
                return ColumnWidths.format(r.creditTurnover);
            default:
                return null;
        }
    }
}
