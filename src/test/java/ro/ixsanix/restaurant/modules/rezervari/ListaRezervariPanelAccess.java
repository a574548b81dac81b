package ro.ixsanix.restaurant.modules.rezervari;

import java.io.File;
import java.util.Vector;

import unnamed.ReservationExcelRowWriter;
import unnamed.RoomOccupancy;

/** Lets the tests of another package read the list's rows and write its workbook. */
public final class ListaRezervariPanelAccess
{
	public static Vector<RoomOccupancy> rows(ListaRezervariPanel.ReservationTable table)
	{
		return table.rows;
	}

	public static void writeExcel(File file , Vector rows , ReservationExcelRowWriter writer) throws Exception
	{
		ListaRezervariPanel.writeExcel(file , rows , writer);
	}
}
