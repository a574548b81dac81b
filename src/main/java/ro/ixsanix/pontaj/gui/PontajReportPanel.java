/*
 * The frame of the time-keeping reports: the period (De la / Pana la, dd-MM-yyyy, today by
 * default) with the report's own filters, the table of rows, and the buttons Actualizeaza (reloads
 * the rows) and Excel (writes them with the report's sheet writer to an .xls file in the temp
 * folder and says where).
 */
package ro.ixsanix.pontaj.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.BasePanel;
import unnamed.Dialogs;
import unnamed.ExcelSheetWriter;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.Refreshable;
import unnamed.VectorTableSource;

public abstract class PontajReportPanel extends BasePanel
{
	public final JTextField fromField = new JTextField(10);
	public final JTextField toField = new JTextField(10);
	final JPanel filters = new JPanel(new FlowLayout(FlowLayout.LEFT));
	final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
	final Hashtable criteria = new Hashtable();
	public ObjectTableModel model;
	JTable table;

	abstract String[] columns();

	abstract VectorTableSource source();

	abstract ExcelSheetWriter sheetWriter();

	/** The refresh of the Actualizeaza button. */
	abstract Refreshable refresher();

	abstract Vector load(Date from, Date to);

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		String today = Formatters.DATE_FORMAT_RO.format(new Date());
		fromField.setText(today);
		toField.setText(today);
		filters.add(new JLabel("De la"));
		filters.add(fromField);
		filters.add(new JLabel("Pana la"));
		filters.add(toField);
		model = new ObjectTableModel(columns(), null, source());
		table = new JTable(model);
		JButton refresh = new JButton("Actualizeaza");
		refresh.addActionListener(e -> refresher().refresh());
		JButton excel = new JButton("Excel");
		excel.addActionListener(e -> exportExcel());
		buttons.add(refresh);
		buttons.add(excel);
		JPanel top = new JPanel(new BorderLayout());
		top.add(filters, BorderLayout.CENTER);
		top.add(buttons, BorderLayout.SOUTH);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/** Loads the rows of the period typed; a wrong date is refused with a message. */
	void reload()
	{
		if (!Validators.correctDate(fromField.getText(), Formatters.DATE_FORMAT_RO)
				|| !Validators.correctDate(toField.getText(), Formatters.DATE_FORMAT_RO))
		{
			Dialogs.showError(this, "Data incorecta (zz-ll-aaaa)", Labels.nuPotContinua);
			return;
		}
		try
		{
			Date from = Formatters.DATE_FORMAT_RO.parse(fromField.getText().trim());
			Date to = Formatters.DATE_FORMAT_RO.parse(toField.getText().trim());
			criteria.put("De la", fromField.getText().trim());
			criteria.put("Pana la", toField.getText().trim());
			model.setRows(load(from, to));
		}
		catch (java.text.ParseException e)
		{
			Logger.logException(this, e);
		}
	}

	/** Writes the rows shown to temp/<name>_<moment>.xls; the file, or null when it failed. */
	public File exportExcel()
	{
		ExcelSheetWriter writer = sheetWriter();
		FileUtils.buildTempDir();
		File file = new File(FileUtils.getTempDir(), getName().replace(' ', '_') + "_"
				+ Formatters.currentDateAndTimeForFileSystem.format(new Date()) + ".xls");
		try
		{
			WritableWorkbook workbook = Workbook.createWorkbook(file);
			WritableSheet sheet = workbook.createSheet(writer.getSheetName(), 0);
			int row = writer.getStartRow(sheet);
			String[] headers = writer.getHeaders();
			for (int i = 0; i < headers.length; i++)
			{
				sheet.addCell(new Label(i, row, headers[i]));
			}
			int first = ++row;
			for (Object item : model.data)
			{
				writer.writeRow(item, sheet, row++);
			}
			writer.writeFooter(sheet, first, row - 1, row);
			workbook.write();
			workbook.close();
		}
		catch (IOException | WriteException e)
		{
			Logger.logException(this, e);
			Dialogs.showError(this, Labels.operatieEsuata + ": " + e.getMessage(), Labels.eroare);
			return null;
		}
		Dialogs.showInfo(this, Labels.fisierulAFostSalvatLaLocatia + file.getPath(), Labels.succes);
		return file;
	}
}
