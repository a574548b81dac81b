/*
 * Entries register: every clock-in and clock-out of the period, newest first (last name, first
 * name, reason, time); a press on a row offers to delete that entry; Excel export.
 */
package ro.ixsanix.pontaj.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTable;

import unnamed.ExcelSheetWriter;
import unnamed.IntrariClientiPopupListener;
import unnamed.IntrariClientiSheetExporter;
import unnamed.IntrariClientiSyncAction;
import unnamed.IntrariClientiUpdateAction;
import unnamed.IntrariClientiVectorModel;
import unnamed.ObjectTableModel;
import unnamed.PontajService;
import unnamed.Refreshable;
import unnamed.VectorTableSource;

public final class IntrariClienti extends PontajReportPanel
{
	private static final String[] COLUMNS = { "Nume", "Prenume", "Motiv", "Ora" };

	public static String[] getColumnNames()
	{
		return COLUMNS;
	}

	public static Hashtable getColumnProperties(IntrariClienti clienti)
	{
		return clienti.criteria;
	}

	public static void loadData(IntrariClienti clienti)
	{
		clienti.reload();
	}

	public static JTable getTable(IntrariClienti clienti)
	{
		return clienti.table;
	}

	public static ObjectTableModel getTableModel(IntrariClienti clienti)
	{
		return clienti.model;
	}

	public void reloadEntries()
	{
		loadData(this);
	}

	@Override
	public void doStuff()
	{
		super.doStuff();
		table.addMouseListener(new IntrariClientiPopupListener(this, this));
		loadData(this);
	}

	/** The tab chosen again: the register is read anew. */
	@Override
	public void refresh()
	{
		new IntrariClientiSyncAction(this).refresh();
	}

	@Override
	String[] columns()
	{
		return COLUMNS;
	}

	@Override
	VectorTableSource source()
	{
		return new IntrariClientiVectorModel();
	}

	@Override
	ExcelSheetWriter sheetWriter()
	{
		return new IntrariClientiSheetExporter(this);
	}

	@Override
	Refreshable refresher()
	{
		return new IntrariClientiUpdateAction(this);
	}

	@Override
	Vector load(Date from, Date to)
	{
		return PontajService.getInstance().getRegister(from, to);
	}

	@Override
	public String getName()
	{
		return "Intrari";
	}
}
