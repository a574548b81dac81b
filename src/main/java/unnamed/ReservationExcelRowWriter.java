/*
 * Writes one RoomOccupancy per spreadsheet row for a report over a start and end date, with six
 * columns matching getHeaders. The room name is always written. The other columns are filled only
 * when the room is flagged murdara or defect, or has a qualifying reservation period. Write errors
 * are logged and leave the row partly filled. The sheet name comes from the panel, and there are
 * no extra header rows and no footer.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.restaurant.modules.rezervari.ListaRezervariPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class ReservationExcelRowWriter implements ExcelSheetWriter
{
    public ReservationExcelRowWriter(ListaRezervariPanel panel, Date startDate, Date endDate)
    {
        this.panel = panel;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void writeRow(Object row, WritableSheet s, int rowIndex)
    {
        RoomOccupancy ro = (RoomOccupancy)row;
        try
        {
            // A flagged room is reported even when no period covers the interval.
            boolean includeRoom = false;

            if(ro.defect || ro.murdara)
                includeRoom = true;

            ReservationPeriod rp = null;

            // first period that is not in state 1 and spans the whole reported interval
            Iterator i = ro.periods.iterator();
            while(i.hasNext())
            {
                ReservationPeriod temp = (ReservationPeriod)i.next();
                if(temp.state != 1 && temp.startTime.before(startDate) && temp.endTime.after(endDate))
                {
                    rp = temp;
                    break;
                }
            }

            if(rp != null)
                includeRoom = true;

            // The name goes in column 0 before the inclusion check, so an excluded room still
            // appears as a row holding only its name.
            s.addCell(new Label(0, rowIndex, ro.name));

            if(!includeRoom)
                return;

            // Unset flags are written as a single space rather than left empty.
            s.addCell(new Label(1, rowIndex, ro.murdara ? "Murdara" : " "));
            s.addCell(new Label(2, rowIndex, ro.defect ? "Defecta" : " "));

            if(rp != null)
            {
                if(rp.state != 1)
                {
                    String status = rp.status;
                    s.addCell(new Label(3, rowIndex, status));

                    // checkOut.time is a Timestamp, so it is formatted with date and time for the
                    // Iesire column.
                    Timestamp ts = rp.checkOut.time;
                    s.addCell(new Label(4, rowIndex, Formatters.DATE_AND_TIME_FORMAT.format(ts)));
                }
                else
                {
                    s.addCell(new Label(3, rowIndex, " "));
                    s.addCell(new Label(4, rowIndex, " "));
                }
            }
            else
            {
                s.addCell(new Label(3, rowIndex, " "));
                s.addCell(new Label(4, rowIndex, " "));
            }

            s.addCell(new Label(5, rowIndex, ColumnWidths.format(ro.occupancy, 0)));
        }
        catch(RowsExceededException ex)
        {
            Logger.logException(this, ex);
        }
        catch(WriteException ex)
        {
            Logger.logException(this, ex);
        }
    }

    @Override
    public final String[] getHeaders()
    {
        return new String[] {
            "Camera", "Murdara", "Defecta", "Status", "Iesire", "Ocup % in perioada raportata" };
    }

    @Override
    public final int getStartRow(WritableSheet s)
    {
        return 0;
    }

    @Override
    public final String getSheetName()
    {
        return panel.getName();
    }

    @Override
    public final void writeFooter(WritableSheet s, int rowIndex, int rows, int hdrcols)
    {}

    private ListaRezervariPanel panel;
    private Date startDate, endDate;
}
