/*
 * The purchase needs: the stock items with no quantity left, by name, with their unit, cost, VAT
 * rate and quantity (StockLogic.getPurchaseNeeds); no filters. Reincarca reads them again; Excel,
 * preview and print.
 */
package ro.ixsanix.restaurant.gui.achizitii;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jxl.write.WriteException;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;
import unnamed.AchizitiiNecesarExcelWriter;
import unnamed.AchizitiiNecesarTableModel;
import unnamed.BasePanel;
import unnamed.ExcelExporter;
import unnamed.FileChooser;
import unnamed.Labels;
import unnamed.NecesarRowsTableModel;
import unnamed.ObjectTableModel;
import unnamed.ReportManager;

public final class AchizitiiNecesarReport extends BasePanel
{
	public static String[] columnNames = { Labels.produs, "UM", "Pret achizitie", "Cota TVA", "Stoc" };

	private final ObjectTableModel tm = new ObjectTableModel(columnNames , null , new NecesarRowsTableModel());

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		add(new JScrollPane(new JTable(tm)) , BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton reload = new JButton("Reincarca");
		reload.addActionListener(e -> refresh());
		JButton excel = new JButton("Excel");
		excel.addActionListener(e -> {
			String file = FileChooser.chooseFile(this , getName() , "xls");
			if (file != null)
			{
				exportToFile(new File(file.toLowerCase().endsWith(".xls") ? file : file + ".xls"));
			}
		});
		JButton preview = new JButton("Previzualizare");
		preview.addActionListener(e -> ReportManager.getInstance().generate(this , new AchizitiiNecesarTableModel(this) , tm.data));
		JButton print = new JButton("Tipareste");
		print.addActionListener(e -> ReportManager.getInstance().print(ReportManager.getInstance().buildReportText(tm.data , new AchizitiiNecesarTableModel(this))));
		buttons.add(reload);
		buttons.add(excel);
		buttons.add(preview);
		buttons.add(print);
		add(buttons , BorderLayout.SOUTH);
		refresh();
	}

	@Override
	public void refresh()
	{
		tm.setRows(StockLogic.getInstance().getPurchaseNeeds());
	}

	void exportToFile(File file)
	{
		try
		{
			ExcelExporter.export(file , tm.data , new AchizitiiNecesarExcelWriter(this) , null);
		}
		catch (IOException | WriteException e)
		{
			Logger.logException(this , e);
		}
	}

	@Override
	public String getName()
	{
		return "Necesar achizitii";
	}
}
