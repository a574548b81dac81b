/*
 * The outputs report: the documents that took goods out (avize, and the invoices not made of
 * avize) between two dates, of a client and a warehouse: number, client, series, document, date,
 * value, VAT, total and the lines; print and Excel.
 */
package ro.ixsanix.facturi.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import mseries.ui.MDateEntryField;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import unnamed.AddressExtraDetails;
import unnamed.BasePanel;
import unnamed.ColumnWidths;
import unnamed.ComboModel;
import unnamed.CriteriaKeys;
import unnamed.Dialogs;
import unnamed.ExcelExporter;
import unnamed.GroupManager;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.RaportIesiriCellValues;
import unnamed.RaportIesiriClientiRefresher;
import unnamed.RaportIesiriExcelWriter;
import unnamed.RaportIesiriGainFocusListener;
import unnamed.RaportIesiriSecondaryFocusListener;
import unnamed.RaportIesiriTableModel;
import unnamed.Refreshable;
import unnamed.ReportManager;
import unnamed.RowTextReport;
import unnamed.SalesInvoiceService;

public final class RaportIesiriPanel extends BasePanel
{
	public static final String[] COLUMN_HEADERS = { "Numar", Labels.client, "Serie", "Document", Labels.data, Labels.valoare, Labels.tva, Labels.total, "Detalii" };

	/** A filter combo ("Toate" first) whose items are read again by its refresher; the choice stays when it can. */
	public static final class FilterCombo extends JComboBox
	{
		private final ComboModel model;
		private final Refreshable refresher;

		FilterCombo(ComboModel model , Refreshable refresher)
		{
			super(model);
			this.model = model;
			this.refresher = refresher;
		}

		public void refresh()
		{
			Object chosen = getSelectedItem();
			refresher.refresh();
			model.insertElementAt(Labels.toate , 0);
			model.setSelectedItem(chosen != null && model.getIndexOf(chosen) >= 0 ? chosen : Labels.toate);
		}
	}

	public final ComboModel clientiComboModel = new ComboModel(new Vector());
	private final ComboModel storeModel = new ComboModel(new Vector());
	private final FilterCombo clientField = new FilterCombo(clientiComboModel , new RaportIesiriClientiRefresher(this));
	private final FilterCombo storeField = new FilterCombo(storeModel , () -> storeModel.setItems(GroupManager.getStocks()));
	private final MDateEntryField fromDate = new MDateEntryField();
	private final MDateEntryField toDate = new MDateEntryField();
	private final ObjectTableModel model = new ObjectTableModel(COLUMN_HEADERS , ColumnWidths.forColumns(COLUMN_HEADERS.length) , new RaportIesiriCellValues());
	private final Hashtable<String, String> criteria = new Hashtable<String, String>();

	@Override
	public void doStuff()
	{
		setName("Raport iesiri");
		setLayout(new BorderLayout());
		fromDate.setValue(new Date());
		toDate.setValue(new Date());
		clientField.refresh();
		storeField.refresh();
		clientField.addFocusListener(new RaportIesiriGainFocusListener(this));
		storeField.addFocusListener(new RaportIesiriSecondaryFocusListener(this));
		JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT));
		north.add(new JLabel(CriteriaKeys.FROM_DATE));
		north.add(fromDate);
		north.add(new JLabel(CriteriaKeys.TO_DATE));
		north.add(toDate);
		north.add(new JLabel(Labels.client));
		north.add(clientField);
		north.add(new JLabel("Magazie"));
		north.add(storeField);
		JButton show = new JButton("Afiseaza");
		show.addActionListener(e -> refresh());
		JButton print = new JButton(Labels.print);
		print.addActionListener(e -> {
			RowTextReport report = new RowTextReport(new RaportIesiriTableModel(this));
			ReportManager.getInstance().generate(this , report , report.rows(model.data));
		});
		JButton excel = new JButton("Excel");
		excel.addActionListener(e -> exportExcel());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(show);
		buttons.add(print);
		buttons.add(excel);
		JPanel top = new JPanel(new java.awt.GridLayout(0 , 1));
		top.add(north);
		top.add(buttons);
		add(top , BorderLayout.NORTH);
		add(new JScrollPane(new JTable(model)) , BorderLayout.CENTER);
	}

	/** Reads the outputs of the filters again. */
	@Override
	public void refresh()
	{
		try
		{
			Date from = fromDate.getValue();
			Date to = new Date(toDate.getValue().getTime() + 86399999L);
			Object client = clientField.getSelectedItem();
			Object store = storeField.getSelectedItem();
			criteria.clear();
			criteria.put(CriteriaKeys.FROM_DATE , Formatters.DATE_FORMAT_RO.format(from));
			criteria.put(CriteriaKeys.TO_DATE , Formatters.DATE_FORMAT_RO.format(to));
			criteria.put(Labels.client , String.valueOf(client));
			criteria.put("Magazie" , String.valueOf(store));
			model.setRows(SalesInvoiceService.getInstance().findOutputs(from , to , client instanceof Client ? ((Client) client).getId() : 0 ,
					store instanceof AddressExtraDetails ? ((AddressExtraDetails) store).id : 0));
		}
		catch (ParseException e)
		{
			Dialogs.showWarning(this , "Data incorecta" , Labels.nuPotContinua);
		}
	}

	private void exportExcel()
	{
		File file = new File(FileUtils.getTempDir() , "raport_iesiri.xls");
		try
		{
			FileUtils.buildTempDir();
			ExcelExporter.export(file , model.data , new RaportIesiriExcelWriter(this) , criteria);
			Dialogs.showInfo(this , Labels.fisierulAFostSalvatLaLocatia + file.getPath() , Labels.succes);
		}
		catch (IOException | jxl.write.WriteException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	public static Vector getRows(RaportIesiriPanel panel)
	{
		return panel.model.data;
	}

	public static Hashtable getHeaderMap(RaportIesiriPanel panel)
	{
		return panel.criteria;
	}

	public static FilterCombo getClientField(RaportIesiriPanel panel)
	{
		return panel.clientField;
	}

	public static FilterCombo getSecondaryField(RaportIesiriPanel panel)
	{
		return panel.storeField;
	}
}
