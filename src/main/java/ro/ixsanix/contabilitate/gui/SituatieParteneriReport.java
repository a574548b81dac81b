/*
 * Partner balances: for the clients (invoiced is debit, collected credit) or the suppliers (paid
 * is debit, invoiced credit), the opening balance before the period, the debit and credit of the
 * period, the closing balance and the debit and credit turnovers up to its end, with the totals;
 * print and Excel.
 */
package ro.ixsanix.contabilitate.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import unnamed.AccountingReports;
import unnamed.ColumnWidths;
import unnamed.ExcelSheetWriter;
import unnamed.PartnerSituationRow;
import unnamed.PartnerSituationSheetWriter;
import unnamed.PartnerSituationTableInfo;
import unnamed.PartnerSituationTableModel;
import unnamed.PeriodReport;
import unnamed.ReportInterface;

public final class SituatieParteneriReport extends PeriodReport
{
	public static final String[] columns = { "Partener", "Sold initial", "Debit", "Credit", "Sold final", "Rulaj debit", "Rulaj credit" };

	private final JComboBox kindCombo = new JComboBox(new String[] { "Clienti", "Furnizori" });
	private final JTextField[] totalFields = new JTextField[6];

	@Override
	public void doStuff()
	{
		addFilter("Parteneri" , kindCombo);
		build("Situatie parteneri" , "situatie_parteneri" , columns , new PartnerSituationTableModel());
		for (int i = 0; i < totalFields.length; i++)
		{
			totalFields[i] = addTotal(columns[i + 1]);
		}
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		return AccountingReports.partnerBalances(from , to , kindCombo.getSelectedIndex() == 1);
	}

	@Override
	protected void updateTotals()
	{
		double[] sums = new double[6];
		for (Object item : model.data)
		{
			PartnerSituationRow row = (PartnerSituationRow) item;
			double[] values = { row.openingBalance , row.debit , row.credit , row.closingBalance , row.debitTurnover , row.creditTurnover };
			for (int i = 0; i < sums.length; i++)
			{
				sums[i] += values[i];
			}
		}
		for (int i = 0; i < sums.length; i++)
		{
			totalFields[i].setText(ColumnWidths.format(sums[i]));
		}
	}

	@Override
	protected ReportInterface printable()
	{
		return new PartnerSituationTableInfo(this);
	}

	@Override
	protected ExcelSheetWriter sheet()
	{
		return new PartnerSituationSheetWriter(this);
	}

	public static Hashtable getColumnWidths(SituatieParteneriReport report)
	{
		return report.criteria;
	}

	public static JTextField getOpeningTotalField(SituatieParteneriReport report)
	{
		return report.totalFields[0];
	}

	public static JTextField getDebitTotalField(SituatieParteneriReport report)
	{
		return report.totalFields[1];
	}

	public static JTextField getCreditTotalField(SituatieParteneriReport report)
	{
		return report.totalFields[2];
	}

	public static JTextField getClosingTotalField(SituatieParteneriReport report)
	{
		return report.totalFields[3];
	}

	public static JTextField getDebitTurnoverTotalField(SituatieParteneriReport report)
	{
		return report.totalFields[4];
	}

	public static JTextField getCreditTurnoverTotalField(SituatieParteneriReport report)
	{
		return report.totalFields[5];
	}
}
