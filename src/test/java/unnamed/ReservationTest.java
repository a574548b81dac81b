package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import jxl.Sheet;
import jxl.Workbook;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.rezervari.ListaRezervariPanel;
import ro.ixsanix.restaurant.modules.rezervari.ListaRezervariPanelAccess;
import ro.ixsanix.utils.Client;

/** Hotel reservations: saved from the form, listed day by day, exported to Excel. */
public class ReservationTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	static int lastPlan;

	static int room(String name) throws Exception
	{
		lastPlan = RestLogic.getInstance().addPlanRoom(FloorPlanTest.unique("Etaj"));
		assertTrue(RestLogic.getInstance().addPlanLocation(lastPlan , name , RestLogic.PLAN_HOTEL_ROOM , 2 , false , ""));
		return RestLogic.getInstance().findPlanLocation(lastPlan , name);
	}

	static Client client(String name) throws Exception
	{
		int id = GroupManager.getClientDao().createClient(name , "Ion" , "" , 0 , "" , 0 , 0 , 0 , "" , "" , "" , "" , "" , "" , "" , "" , null , "" , null , "");
		return GroupManager.getInstance().getClient(id);
	}

	static Product tariff(String name) throws Exception
	{
		DbConnection db = RestLogic.getInstance().connection;
		try (PreparedStatement s = db.prepare("insert into products (name, price) values (?, 250)"))
		{
			s.setString(1 , name);
			s.execute();
			db.commit();
		}
		ComparatorUtil.getInstance().reload();
		for (Object p : ComparatorUtil.getInstance().getProducts())
		{
			if (((Product) p).getName().equals(name))
			{
				return (Product) p;
			}
		}
		throw new AssertionError(name);
	}

	static int reservations(int roomId) throws Exception
	{
		DbConnection db = RestLogic.getInstance().connection;
		try (PreparedStatement s = db.prepare("select count(*) from reservations where room_id = ?"))
		{
			s.setInt(1 , roomId);
			try (ResultSet rs = s.executeQuery())
			{
				rs.next();
				int n = rs.getInt(1);
				db.commit();
				return n;
			}
		}
	}

	/** Opens the form for the room, fills it by the step and presses Salveaza; the messages shown. */
	static Vector<String> save(int roomId , String roomName , java.util.function.Consumer<ReservationPanel> fill) throws Exception
	{
		RoomOccupancy room = new RoomOccupancy();
		room.roomId = roomId;
		room.name = roomName;
		Vector rooms = new Vector();
		rooms.add(room);
		JDialog[] window = new JDialog[1];
		try (DialogRobot robot = new DialogRobot(d -> {
		}))
		{
			SwingUtilities.invokeAndWait(() -> {
				window[0] = new JDialog();
				ReservationPanel panel = new ReservationPanel(window[0] , rooms , new Date() , new Date() , -1);
				window[0].getContentPane().add(panel);
				fill.accept(panel);
				DialogRobot.click(panel , Labels.salveaza);
			});
			DialogRobot.waitFor(() -> true);
			return robot.messages;
		}
	}

	@Test
	public void aReservationIsSavedForTheRoomAndAMissingClientIsRefused() throws Exception
	{
		String roomName = FloorPlanTest.unique("Camera");
		int roomId = room(roomName);
		int planId = lastPlan;
		Client client = client(FloorPlanTest.unique("Popescu"));
		Product tariff = tariff(FloorPlanTest.unique("Cazare dubla"));

		Vector<String> refused = save(roomId , roomName , panel -> {
		});
		assertEquals(Labels.alegetiUnClient , refused.get(0));
		assertEquals(0 , reservations(roomId));

		Date start = DateUtils.addDays(DateUtils.startOfDay(new Date()) , -1);
		Vector<String> wrongDates = save(roomId , roomName , panel -> {
			panel.clienti.setSelectedItem(client);
			panel._startDayTextField.setValue(start);
			panel._stopDayTextField.setValue(start);
		});
		assertTrue(wrongDates.get(0).contains("Data de stop"));

		save(roomId , roomName , panel -> {
			panel.clienti.setSelectedItem(client);
			panel.produse.setSelectedItem(tariff);
			panel._startDayTextField.setValue(start);
			panel._stopDayTextField.setValue(DateUtils.addDays(start , 3));
			panel.numarPersoane.setText("2");
			((Object[]) panel.meseTm.data.get(0))[1] = Boolean.TRUE;
		});
		assertEquals(1 , reservations(roomId));
		DbConnection db = RestLogic.getInstance().connection;
		try (PreparedStatement s = db.prepare("select client_id, product_id, persons, price, meals, start_time, stop_time from reservations where room_id = ?"))
		{
			s.setInt(1 , roomId);
			try (ResultSet rs = s.executeQuery())
			{
				assertTrue(rs.next());
				assertEquals(client.getId() , rs.getInt(1));
				assertEquals(tariff.getId() , rs.getInt(2));
				assertEquals(2 , rs.getInt(3));
				assertEquals(250 , rs.getDouble(4) , 0.001);
				assertEquals("Mic dejun" , rs.getString(5));
				assertEquals(DateUtils.withTime(start , 12 , 0 , 0 , 0).getTime() , rs.getTimestamp(6).getTime());
				assertEquals(DateUtils.withTime(DateUtils.addDays(start , 3) , 11 , 59 , 59 , 999).getTime() , rs.getTimestamp(7).getTime());
			}
			db.commit();
		}
		// a booked room is in use: it can't be taken off the plan
		assertFalse(RestLogic.getInstance().removePlanLocation(planId , roomName));
		assertNotNull(ReservationService.getInstance().getGuestNow(roomId));
	}

	@Test
	public void theListShowsWhoHoldsTheRoomEachDayAndExportsTheOccupancy() throws Exception
	{
		String roomName = FloorPlanTest.unique("Apartament");
		int roomId = room(roomName);
		Client client = client(FloorPlanTest.unique("Ionescu"));
		Product tariff = tariff(FloorPlanTest.unique("Cazare single"));
		Date today = DateUtils.startOfDay(new Date());
		java.sql.Timestamp from = new java.sql.Timestamp(DateUtils.withTime(DateUtils.addDays(today , -2) , 12 , 0 , 0 , 0).getTime());
		java.sql.Timestamp to = new java.sql.Timestamp(DateUtils.withTime(DateUtils.addDays(today , 5) , 11 , 59 , 59 , 999).getTime());
		assertTrue(ReservationService.getInstance().createReservation(roomId , "" , client.getId() , from , to , tariff.getId() , -1 , new Vector() , false , 0 , 100 ,
				-1 , 1 , 0 , -1 , false) > 0);
		ReservationService.getInstance().setRoomState(roomId , true , false);

		ListaRezervariPanel[] list = new ListaRezervariPanel[1];
		SwingUtilities.invokeAndWait(() -> {
			list[0] = new ListaRezervariPanel();
			list[0].doStuff();
		});
		ListaRezervariPanel.ReservationTable table = ListaRezervariPanel.getReservationTable(list[0]);
		RoomOccupancy row = null;
		for (RoomOccupancy r : ListaRezervariPanelAccess.rows(table))
		{
			if (r.roomId == roomId)
			{
				row = r;
			}
		}
		assertNotNull(row);
		assertTrue(row.murdara);
		assertEquals(ReservationPeriod.RESERVED , row.periods.get(0).state);
		assertEquals(client.toString() , row.periods.get(0).status);
		assertEquals(ReservationPeriod.FREE , row.periods.get(5).state);
		assertEquals(5 * 100.0 / 14 , row.occupancy , 0.01);

		File file = File.createTempFile("rezervari" , ".xls");
		Date end = DateUtils.addDays(today , 2);
		Vector rows = new Vector();
		rows.add(row);
		ListaRezervariPanelAccess.writeExcel(file , rows , new ReservationExcelRowWriter(list[0] , today , end));
		Workbook workbook = Workbook.getWorkbook(file);
		Sheet sheet = workbook.getSheet(0);
		assertEquals("Rezervari" , sheet.getName());
		assertEquals("Camera" , sheet.getCell(0 , 0).getContents());
		assertEquals(roomName , sheet.getCell(0 , 1).getContents());
		assertEquals("Murdara" , sheet.getCell(1 , 1).getContents());
		assertEquals(client.toString() , sheet.getCell(3 , 1).getContents());
		assertFalse(sheet.getCell(4 , 1).getContents().trim().isEmpty());
		workbook.close();

		// a free room in the period: only its name is written
		Vector free = new Vector();
		RoomOccupancy other = new RoomOccupancy();
		other.name = "Libera";
		free.add(other);
		ListaRezervariPanelAccess.writeExcel(file , free , new ReservationExcelRowWriter(list[0] , today , end));
		workbook = Workbook.getWorkbook(file);
		assertEquals("Libera" , workbook.getSheet(0).getCell(0 , 1).getContents());
		assertEquals(1 , workbook.getSheet(0).getRow(1).length);
		workbook.close();
	}

	@Test
	public void aNewGroupIsStoredAndListed() throws Exception
	{
		RoomGroup group = new RoomGroup();
		assertTrue(group.id > 0);
		assertTrue(ReservationService.getInstance().getGroups().contains(group));
		assertEquals(2 , ReservationService.getInstance().getSexId("Feminin"));
		assertEquals(0 , ReservationService.getInstance().getSexId("?"));
		assertNull(ReservationService.getInstance().getReservation(-5));
	}
}
