/*
 * The hotel reservations list (screen "Rezervari"): for the days between two dates, one row per
 * hotel room of the floor plans with its dirty and out-of-order marks, its occupancy in percent
 * and, per day, who holds it. Rows are sorted by a click on a column header. The buttons make a
 * reservation for the chosen rooms, change the reservation of the chosen day (also a double
 * click), mark a room dirty or out of order, reload, and export the room occupancy to Excel. The
 * group combo shows only the reservations of one group.
 */
package ro.ixsanix.restaurant.modules.rezervari;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import unnamed.SharedHelpers;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import mseries.ui.MDateEntryField;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import unnamed.BasePanel;
import unnamed.DateUtils;
import unnamed.DefectComparator;
import unnamed.Dialogs;
import unnamed.FileDialogs;
import unnamed.GroupManager;
import unnamed.Labels;
import unnamed.MurdaraComparator;
import unnamed.OccupancyComparator;
import unnamed.ReservationColumnComparator;
import unnamed.ReservationExcelRowWriter;
import unnamed.ReservationListRefresher;
import unnamed.ReservationPanel;
import unnamed.ReservationPanelRefresher;
import unnamed.ReservationPeriod;
import unnamed.ReservationService;
import unnamed.RoomGroup;
import unnamed.RoomNameComparator;
import unnamed.RoomOccupancy;

public final class ListaRezervariPanel extends BasePanel
{
    final MDateEntryField startDate = new MDateEntryField();
    final MDateEntryField endDate = new MDateEntryField();
    final JComboBox groups = new JComboBox();
    final ReservationTable table = new ReservationTable();
    private Date shownStart, shownEnd;

    public static ReservationTable getReservationTable(ListaRezervariPanel panel)
    {
        return panel.table;
    }

    @Override
    public void doStuff()
    {
        setName("Rezervari");
        setLayout(new BorderLayout());
        startDate.setName("start");
        endDate.setName("stop");
        groups.setName("grupuri");
        Date today = DateUtils.startOfDay(new Date());
        startDate.setValue(today);
        endDate.setValue(DateUtils.addDays(today, 13));
        reloadGroups();
        groups.addActionListener(e -> {
            Object group = groups.getSelectedItem();
            GroupManager.getInstance().setCurrentGroupId(group instanceof RoomGroup ? ((RoomGroup) group).id : 0);
            new ReservationListRefresher(this).refresh();
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("De la"));
        top.add(startDate);
        top.add(new JLabel("pana la"));
        top.add(endDate);
        top.add(new JLabel("Grup"));
        top.add(groups);
        top.add(button("Reincarca", () -> {
            reloadGroups();
            new ReservationListRefresher(this).refresh();
        }));
        JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEFT));
        actions.add(button("Rezervare noua", this::newReservation));
        actions.add(button("Modifica rezervare", this::editReservation));
        actions.add(button("Murdara", () -> toggleRoom(true)));
        actions.add(button("Defecta", () -> toggleRoom(false)));
        actions.add(button("Export Excel", this::exportExcel));
        JPanel bars = new JPanel(new java.awt.GridLayout(2, 1));
        bars.add(top);
        bars.add(actions);
        add(bars, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        table.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2)
                {
                    editReservation();
                }
            }
        });
        RestLogic.getInstance().addListener(new ReservationPanelRefresher(this), ReservationService.RESERVATIONS_CHANGED);
        RestLogic.getInstance().addListener(new ReservationPanelRefresher(this), RestLogic.LOCATIONS_CHANGED);
        new ReservationListRefresher(this).refresh();
    }

    @Override
    public void refresh()
    {
        new ReservationListRefresher(this).refresh();
    }

    private static JButton button(String text, Runnable action)
    {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        return button;
    }

    void reloadGroups()
    {
        Object selected = groups.getSelectedItem();
        SharedHelpers.replaceItemsForCombo(groups, ReservationService.getInstance().getGroups(), true);
        if (selected instanceof RoomGroup)
        {
            groups.setSelectedItem(selected);
        }
    }

    /** The shown interval, or null (with a warning) when a date is wrong or the end is before the start. */
    Date[] interval()
    {
        try
        {
            Date start = startDate.getValue();
            Date end = endDate.getValue();
            if (end.before(start))
            {
                Dialogs.showWarning(this, "Data de sfarsit este inaintea datei de inceput", Labels.nuPotContinua);
                return null;
            }
            return new Date[] { start, end };
        }
        catch (ParseException e)
        {
            Dialogs.showWarning(this, "Format data incorect", Labels.nuPotContinua);
            return null;
        }
    }

    void newReservation()
    {
        Vector rooms = table.selectedRooms();
        if (rooms.isEmpty())
        {
            Dialogs.showWarning(this, "Alegeti cel putin o camera", Labels.nuPotContinua);
            return;
        }
        Date[] dates = interval();
        if (dates == null)
        {
            return;
        }
        ReservationPanel.open(this, rooms, dates[0], DateUtils.addDays(dates[0], 1), -1);
    }

    void editReservation()
    {
        int row = table.getSelectedRow();
        int column = table.getSelectedColumn();
        if (row < 0 || column < 4)
        {
            Dialogs.showWarning(this, "Alegeti ziua rezervarii", Labels.nuPotContinua);
            return;
        }
        RoomOccupancy room = table.rows.get(table.convertRowIndexToModel(row));
        ReservationPeriod period = room.periods.get(column - 4);
        if (period.state == ReservationPeriod.FREE)
        {
            Dialogs.showWarning(this, "Camera este libera in ziua aleasa", Labels.nuPotContinua);
            return;
        }
        Vector rooms = new Vector();
        rooms.add(room);
        ReservationPanel.open(this, rooms, period.startTime, period.endTime, period.reservationId);
    }

    void toggleRoom(boolean dirty)
    {
        Vector rooms = table.selectedRooms();
        if (rooms.isEmpty())
        {
            Dialogs.showWarning(this, "Alegeti o camera", Labels.nuPotContinua);
            return;
        }
        for (Object o : rooms)
        {
            RoomOccupancy room = (RoomOccupancy) o;
            ReservationService.getInstance().setRoomState(room.roomId, dirty ? !room.murdara : room.murdara, dirty ? room.defect : !room.defect);
        }
    }

    /** Writes the shown rooms to an .xls workbook the user chooses. */
    void exportExcel()
    {
        if (shownStart == null)
        {
            return;
        }
        String file = FileDialogs.chooseFile(this, "Alegeti fisierul Excel", "xls");
        if (file == null)
        {
            return;
        }
        if (!file.toLowerCase().endsWith(".xls"))
        {
            file += ".xls";
        }
        try
        {
            writeExcel(new File(file), table.rows, new ReservationExcelRowWriter(this, shownStart, shownEnd));
            Dialogs.showMessage(this, "Datele au fost salvate la " + file, Labels.succes);
        }
        catch (Exception e)
        {
            Logger.logException(this, e);
            Dialogs.showError(this, "Exportul a esuat: " + e.getMessage(), Labels.eroare);
        }
    }

    static void writeExcel(File file, Vector rows, ReservationExcelRowWriter writer) throws Exception
    {
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        try
        {
            WritableSheet sheet = workbook.createSheet(writer.getSheetName(), 0);
            int row = writer.getStartRow(sheet);
            String[] headers = writer.getHeaders();
            for (int c = 0; c < headers.length; c++)
            {
                sheet.addCell(new Label(c, row, headers[c]));
            }
            int first = ++row;
            for (Object item : rows)
            {
                writer.writeRow(item, sheet, row++);
            }
            writer.writeFooter(sheet, first, row, headers.length);
            workbook.write();
        }
        finally
        {
            workbook.close();
        }
    }

    /** The rooms table: reload reads the shown days again for a group (0: all). */
    public final class ReservationTable extends JTable
    {
        Vector<RoomOccupancy> rows = new Vector<RoomOccupancy>();
        private final Vector<String> days = new Vector<String>();
        private final AbstractTableModel model = new AbstractTableModel()
        {
            @Override
            public int getRowCount()
            {
                return rows.size();
            }

            @Override
            public int getColumnCount()
            {
                return 4 + days.size();
            }

            @Override
            public String getColumnName(int column)
            {
                switch (column)
                {
                    case 0: return "Camera";
                    case 1: return "Murdara";
                    case 2: return "Defecta";
                    case 3: return "Ocupare %";
                    default: return days.get(column - 4);
                }
            }

            @Override
            public Object getValueAt(int row, int column)
            {
                RoomOccupancy room = rows.get(row);
                switch (column)
                {
                    case 0: return room.name;
                    case 1: return room.murdara ? "Murdara" : "";
                    case 2: return room.defect ? "Defecta" : "";
                    case 3: return unnamed.ColumnWidths.format(room.occupancy, 0);
                    default: return room.periods.get(column - 4).status;
                }
            }
        };

        ReservationTable()
        {
            setModel(model);
            setCellSelectionEnabled(true);
            getTableHeader().addMouseListener(new MouseAdapter()
            {
                @Override
                public void mouseClicked(MouseEvent e)
                {
                    sortBy(columnAtPoint(e.getPoint()));
                }
            });
        }

        public void reload(int groupId)
        {
            Date[] dates = interval();
            if (dates == null)
            {
                return;
            }
            shownStart = DateUtils.startOfDay(dates[0]);
            shownEnd = DateUtils.endOfDay(dates[1]);
            rows = ReservationService.getInstance().getOccupancy(dates[0], dates[1], groupId);
            days.clear();
            SimpleDateFormat format = new SimpleDateFormat("dd.MM");
            for (Date day = DateUtils.startOfDay(dates[0]); !day.after(DateUtils.startOfDay(dates[1])); day = DateUtils.addDays(day, 1))
            {
                days.add(format.format(day));
            }
            model.fireTableStructureChanged();
        }

        void sortBy(int column)
        {
            Comparator comparator;
            switch (column)
            {
                case 0: comparator = new RoomNameComparator(); break;
                case 1: comparator = new MurdaraComparator(); break;
                case 2: comparator = new DefectComparator(); break;
                case 3: comparator = new OccupancyComparator(); break;
                default: comparator = new ReservationColumnComparator(column); break;
            }
            Collections.sort(rows, comparator);
            model.fireTableDataChanged();
        }

        Vector selectedRooms()
        {
            Vector rooms = new Vector();
            for (int row : getSelectedRows())
            {
                rooms.add(rows.get(convertRowIndexToModel(row)));
            }
            return rooms;
        }
    }
}
