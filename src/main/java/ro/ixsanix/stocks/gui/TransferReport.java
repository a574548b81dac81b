/*
 * The list of saved transfers of the stocks screen (number, source, destination, date, value at
 * the transfer prices, value at cost, fixed price), newest first, with its Excel export (a file in
 * the temp folder). A right press on a row opens the transfer's actions (TransferRowPopupListener);
 * Modifica loads the transfer into the transfer form through the edit listener.
 */
package ro.ixsanix.stocks.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;
import unnamed.BasePanel;
import unnamed.Dialogs;
import unnamed.EditListener;
import unnamed.ExcelExporter;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.SalesInvoiceService;
import unnamed.TransferExcelExporter;
import unnamed.TransferRowPopupListener;
import unnamed.TransferTableModel;

public final class TransferReport extends BasePanel
{
	public static String[] columnNames = { "Nr. doc", "Sursa", "Destinatie", "Data", "Valoare", "Total cost", "Pret fix" };

	private final StockLogic stockLogic = StockLogic.getInstance();
	private final ObjectTableModel model = new ObjectTableModel(columnNames , new Class[] { Integer.class, String.class, String.class, String.class,
			String.class, String.class, Boolean.class } , new TransferTableModel());
	private final JTable table = new JTable(model);

	/** Told of the transfer chosen for editing (the transfer form loads it). */
	public EditListener editListener;

	@Override
	public void doStuff()
	{
		setName("Transferuri");
		setLayout(new BorderLayout());
		table.addMouseListener(new TransferRowPopupListener(this , this));
		JButton reload = new JButton("Reincarca");
		reload.addActionListener(e -> refresh());
		JButton excel = new JButton("Excel");
		excel.addActionListener(e -> exportExcel());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(reload);
		buttons.add(excel);
		add(buttons , BorderLayout.NORTH);
		add(new JScrollPane(table) , BorderLayout.CENTER);
		refresh();
	}

	@Override
	public void refresh()
	{
		model.setRows(stockLogic.getTransfers());
	}

	private void exportExcel()
	{
		File file = new File(FileUtils.getTempDir() , "transferuri.xls");
		try
		{
			FileUtils.buildTempDir();
			ExcelExporter.export(file , model.data , new TransferExcelExporter(this) , null);
			Dialogs.showInfo(this , Labels.fisierulAFostSalvatLaLocatia + file.getPath() , Labels.succes);
		}
		catch (IOException | jxl.write.WriteException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	public static Vector getRows(TransferReport report)
	{
		return report.model.data;
	}

	/** The table, on which the row menus open. */
	public static Component getMenuInvoker(TransferReport report)
	{
		return report.table;
	}

	public static StockLogic getStockLogic(TransferReport report)
	{
		return report.stockLogic;
	}

	public static EditListener getEditListener(TransferReport report)
	{
		return report.editListener;
	}

	public static SalesInvoiceService getInvoiceService(TransferReport report)
	{
		return SalesInvoiceService.getInstance();
	}

	public static boolean canModify(TransferReport report)
	{
		return StockLogic.hasRight("group_transferuri");
	}

	public static boolean canModifyAll(TransferReport report)
	{
		return StockLogic.hasRight("group_stocuri_gestionare");
	}
}
