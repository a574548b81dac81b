package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;
import org.tigris.gef.base.Editor;
import org.tigris.gef.base.Globals;
import org.tigris.gef.presentation.Fig;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import ro.ixsanix.restaurant.logic.RestLogic;

/** The floor-plan editor: tables and rooms drawn become the room's locations, replicas, QR codes, plan files, live state. */
public class FloorPlanTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	static String unique(String prefix)
	{
		return prefix + " " + System.nanoTime();
	}

	static DiagramPanel plan(String room , PersistentDialogs dialogs) throws Exception
	{
		DiagramPanel[] panel = new DiagramPanel[1];
		SwingUtilities.invokeAndWait(() -> {
			panel[0] = new DiagramPanel(room , dialogs);
			panel[0].setEditable(true);
		});
		return panel[0];
	}

	static void click(Editor editor , int x , int y) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			JComponent c = editor.getJComponent();
			long now = System.currentTimeMillis();
			c.dispatchEvent(new MouseEvent(c , MouseEvent.MOUSE_PRESSED , now , MouseEvent.BUTTON1_DOWN_MASK , x , y , 1 , false , MouseEvent.BUTTON1));
			c.dispatchEvent(new MouseEvent(c , MouseEvent.MOUSE_RELEASED , now , 0 , x , y , 1 , false , MouseEvent.BUTTON1));
		});
	}

	static void locationForm(javax.swing.JDialog d , String name , String seats)
	{
		if (d instanceof LocationEditDialog)
		{
			DialogRobot.find(d , JTextField.class , "nume").setText(name);
			DialogRobot.find(d , JTextField.class , "nrLocuri").setText(seats);
			DialogRobot.click(d , "OK");
		}
	}

	static int[] stored(int roomId , String name) throws Exception
	{
		DbConnection db = RestLogic.getInstance().connection;
		try (PreparedStatement s = db.prepare("select type, seats from locations where parent_id = ? and name = ?"))
		{
			s.setInt(1 , roomId);
			s.setString(2 , name);
			try (ResultSet rs = s.executeQuery())
			{
				int[] row = rs.next() ? new int[] { rs.getInt(1), rs.getInt(2) } : null;
				db.commit();
				return row;
			}
		}
	}

	static String nameOf(Object fig)
	{
		return ((LocationData) fig).getNume();
	}

	@Test
	public void aTableDrawnIsStoredAsALocationOfTheRoomAndATakenNameIsRefused() throws Exception
	{
		int roomId = RestLogic.getInstance().addPlanRoom(unique("Sala"));
		LocationPlanDialogs dialogs = new LocationPlanDialogs(roomId , null);
		DiagramPanel panel = plan("Sala" , dialogs);
		DataInterface di = new DiagramEditor(panel._graph , dialogs);
		Editor editor = panel._graph.getEditor();
		try (DialogRobot robot = new DialogRobot(d -> locationForm(d , "Masa 1" , "4")))
		{
			new TableCreateAction(di , TableCreateMode.class , "Patrat" , "" , "Patrat" , null).actionPerformed(null);
			click(editor , 100 , 100);
			DialogRobot.waitFor(() -> editor.getFigs().size() == 1);
			assertEquals("Masa 1" , nameOf(editor.getFigs().get(0)));
			assertEquals(1 , stored(roomId , "Masa 1")[0]);
			assertEquals(4 , stored(roomId , "Masa 1")[1]);

			// the same name again: refused, the placeholder is dropped
			new TableCreateAction(di , TextBoxCreateMode.class , "Cerc" , "" , "Cerc" , null).actionPerformed(null);
			click(editor , 300 , 100);
			DialogRobot.waitFor(() -> !robot.messages.isEmpty() && editor.getMode() instanceof org.tigris.gef.base.ModeSelect);
			assertTrue(robot.messages.get(0).contains("exista deja"));
			assertEquals(1 , editor.getFigs().size());
		}
		try (DialogRobot robot = new DialogRobot(d -> locationForm(d , "Camera 7" , "2")))
		{
			new TableCreateAction(di , HotelRoomCreateMode.class , "Patrat" , "" , "Patrat" , null).actionPerformed(null);
			click(editor , 100 , 300);
			DialogRobot.waitFor(() -> editor.getFigs().size() == 2);
			assertEquals(RestLogic.PLAN_HOTEL_ROOM , stored(roomId , "Camera 7")[0]);
		}
		assertFalse(RestLogic.getInstance().updatePlanLocation(roomId , "Camera 7" , "Masa 1" , 2 , false , ""));
		assertTrue(RestLogic.getInstance().updatePlanLocation(roomId , "Camera 7" , "Camera 8" , 3 , false , ""));
		assertEquals(3 , stored(roomId , "Camera 8")[1]);
	}

	@Test
	public void theReplicaCopiesTheSelectionAsNumberedLocations() throws Exception
	{
		int roomId = RestLogic.getInstance().addPlanRoom(unique("Terasa"));
		LocationPlanDialogs dialogs = new LocationPlanDialogs(roomId , null);
		DiagramPanel panel = plan("Terasa" , dialogs);
		DataInterface di = new DiagramEditor(panel._graph , dialogs);
		Editor editor = panel._graph.getEditor();
		EditorToolBar toolBar = new EditorToolBar(di , panel);
		try (DialogRobot robot = new DialogRobot(d -> {
			locationForm(d , "T", "2");
			ReplicaDialog form = DialogRobot.find(d , ReplicaDialog.class , null);
			if (form != null)
			{
				form.nrForme.setText("2");
				form.prefix.setText("R");
				form.nrDigits.setText("2");
				form.incepeLa.setText("1");
				DialogRobot.click(d , "OK");
			}
		}))
		{
			SwingUtilities.invokeAndWait(() -> editor.mode(new TableCreateMode(di , 1)));
			click(editor , 50 , 50);
			DialogRobot.waitFor(() -> editor.getFigs().size() == 1);
			SwingUtilities.invokeAndWait(() -> editor.getSelectionManager().select((Fig) editor.getFigs().get(0)));
			SwingUtilities.invokeAndWait(() -> new ReplicaListener(toolBar).actionPerformed(null));
			SwingUtilities.invokeAndWait(() -> editor.mode(new TableCreateMode(di , 1)));
			click(editor , 200 , 200);
			DialogRobot.waitFor(() -> editor.getFigs().size() == 3);
		}
		assertNull(EditorToolBar.selectedFigs);
		assertEquals("R01" , nameOf(editor.getFigs().get(1)));
		assertEquals("R02" , nameOf(editor.getFigs().get(2)));
		assertEquals("T" , ((LocationFigRect) editor.getFigs().get(0)).figTextDrawer._curText);
		assertEquals("R01" , ((LocationFigRect) editor.getFigs().get(1)).figTextDrawer._curText);
		assertEquals(200 , ((Fig) editor.getFigs().get(1)).getX());
		assertTrue(((Fig) editor.getFigs().get(2)).getX() > 200 + 70);
		assertNotNull(stored(roomId , "R01"));
		assertNotNull(stored(roomId , "R02"));
	}

	@Test
	public void thePlanIsSavedToAFileAndLoadedBack() throws Exception
	{
		PersistentDialogs silent = new SilentDialogs(null);
		DiagramPanel panel = plan("Fisier" , silent);
		DataInterface di = new DiagramEditor(panel._graph , silent);
		Editor editor = panel._graph.getEditor();
		LocationFigRect table = new LocationFigRect(di , 10 , 20 , 70 , 70);
		table.setNume("Masa 9");
		table.setNrLocs(6);
		DiagramNode node = new DiagramNode(di , 200 , 20 , 70 , 70);
		node.setNume("Bar");
		FigTextBase text = new FigTextBase(di , 10 , 200 , 100 , 40);
		text.setText("Intrare\nsud");
		editor.add(table);
		editor.add(node);
		editor.add(text);
		editor.add(new LineFig(0 , 0 , 50 , 60));
		File file = File.createTempFile("plan" , ".xml");
		assertTrue(SharedHelpers.saveFigures(file.getPath() , editor));

		DiagramPanel other = plan("Incarcat" , silent);
		Vector figures = SharedHelpers.getFigures(file.getPath() , new FigureLoadHandler(other._graph , silent));
		FigureLoader.loadFigures(other._graph.getEditor() , figures);
		assertEquals(4 , other._graph.getEditor().getFigs().size());
		LocationFigRect loaded = (LocationFigRect) figures.get(0);
		assertEquals("Masa 9" , loaded.getNume());
		assertEquals(6 , loaded.getNrLocs());
		assertEquals(10 , loaded.getX());
		assertTrue(figures.get(1) instanceof DiagramNode);
		assertEquals("Intrare\nsud" , ((FigTextBase) figures.get(2)).getText());
		assertTrue(figures.get(3) instanceof LineFig);

		File wrong = File.createTempFile("plan" , ".xml");
		Files.write(wrong.toPath() , "<other/>".getBytes());
		assertNull(SharedHelpers.getFigures(wrong.getPath() , new FigureLoadHandler(other._graph , silent)));
		Files.write(wrong.toPath() , "not xml".getBytes());
		assertNull(SharedHelpers.getFigures(wrong.getPath() , new FigureLoadHandler(other._graph , silent)));
	}

	@Test
	public void theLiveStateRecoloursAndRelabelsByName() throws Exception
	{
		PersistentDialogs silent = new SilentDialogs(null);
		DiagramPanel panel = plan("Stare" , silent);
		Editor editor = panel._graph.getEditor();
		LocationFigRect room = new LocationFigRect(new DiagramEditor(panel._graph , silent) , 10 , 10 , 70 , 70);
		room.setNume("Camera 1");
		editor.add(room);
		assertEquals(editor , Globals.curEditor());
		DiagramPanel.setFillColorByName("Camera 1" , Color.red);
		DiagramPanel.updateLabel("Camera 1" , "Ocupata" , "Popescu" , null , null);
		assertEquals(Color.red , room.getFillColor());
		assertEquals("Ocupata\nPopescu" , room.detalii);
	}

	@Test
	public void theQrCodesOfTheLocationsAreWrittenToAPicture() throws Exception
	{
		Vector texts = new Vector();
		texts.add("Sala;Masa 1");
		texts.add("Sala;Masa 2");
		String path = RestLogic.getInstance().generateQrCodes(texts , 1);
		BufferedImage image = ImageIO.read(new File(path));
		assertEquals(200 , image.getWidth());
		BufferedImage second = image.getSubimage(0 , image.getHeight() / 2 , 200 , 200);
		int[] pixels = second.getRGB(0 , 0 , 200 , 200 , null , 0 , 200);
		String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200 , 200 , pixels)))).getText();
		assertEquals("Sala;Masa 2" , read);
	}
}
