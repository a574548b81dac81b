package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import ro.ixsanix.promo.gui.EasySellPromotiiPanel;
import ro.ixsanix.promo.gui.EditPromotionPanel;
import ro.ixsanix.promo.gui.PremiiInstantPanel;
import ro.ixsanix.promo.gui.PromotiiClientiList;
import ro.ixsanix.promo.gui.PromotiiPanel;

/** Promotions: the editor and its targets, the two promotion screens, card ranges, their import, instant prizes, validity. */
public class PromotionsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	static Promotion promotion(String name, int validity, Date from, Date to, boolean deleted)
	{
		Promotion promotion = new Promotion();
		promotion.name = name;
		promotion.period = new ValidityPeriod(from, to, validity, "");
		promotion.deleted = deleted;
		assertTrue(PromotionManager.getInstance().save(promotion));
		return promotion;
	}

	private static void select(JComboBox combo, String text)
	{
		for (int i = 0; i < combo.getItemCount(); i++)
		{
			if (String.valueOf(combo.getItemAt(i)).trim().equals(text))
			{
				combo.setSelectedIndex(i);
			}
		}
	}

	private static Promotion stored(int id)
	{
		return PromotionManager.getInstance().getPromotions().stream().filter(p -> p.id == id).findFirst().orElse(null);
	}

	@Test
	public void aPromotionIsSavedWithItsTargetsFromTheEasySellScreen() throws Exception
	{
		String name = "promo" + System.nanoTime();
		int category = RecipeEditorTest.category("c" + name);
		int product = RecipeEditorTest.recipe("p" + name, category, 12);
		EasySellPromotiiPanel screen = (EasySellPromotiiPanel) MainWindow.createScreen("ro.ixsanix.promo.gui.EasySellPromotiiPanel");
		EditPromotionPanel editor = EasySellPromotiiPanel.getEditPanel(screen);
		editor.loadPromotion(null);
		select(EditPromotionPanel.getSectionCombo(editor), RecipeEditorTest.SECTION);
		select(EditPromotionPanel.getCategoryCombo(editor), "c" + name);
		select(EditPromotionPanel.getProductCombo(editor), "p" + name);
		List<String> messages = DialogAnswers.run(() -> new AddPromoItemListener(editor, editor).actionPerformed(null), "ok");
		assertEquals("[Completati valoarea]", messages.toString());
		EditPromotionPanel.getValueField(editor).setText("10");
		EditPromotionPanel.getMinimumValueField(editor).setText("50");
		new AddPromoItemListener(editor, editor).actionPerformed(null);
		EditPromotionPanel.getValueField(editor).setText("5");
		new AddPromoItemListener(editor, editor).actionPerformed(null);
		ObjectTableModel targets = EditPromotionPanel.getTargetList(editor).tm;
		assertEquals("[" + RecipeEditorTest.SECTION + ", c" + name + ", p" + name + ", 10.00, 50.00]",
				java.util.Arrays.toString(new Object[] { targets.getValueAt(0, 0), targets.getValueAt(0, 1), targets.getValueAt(0, 2), targets.getValueAt(0, 3), targets.getValueAt(0, 4) }));
		assertEquals("All", targets.getValueAt(1, 0));
		JTable table = EditPromotionPanel.getTargetList(editor).table;
		MouseEvent click = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, table.getRowHeight() + 5, 2, false);
		DialogAnswers.run(() -> new PromoTargetRowRemover(EditPromotionPanel.getTargetList(editor)).mousePressed(click), "yes");
		assertEquals(1, EditPromotionPanel.getTargets(editor).size());

		messages = DialogAnswers.run(() -> DialogRobot.click(editor, Labels.salveaza), "ok");
		assertEquals("[Completati numele promotiei]", messages.toString());
		javax.swing.JTextField nameField = ClientsTest.field(editor, Labels.denumire);
		nameField.setText(name);
		DialogRobot.click(editor, Labels.salveaza);
		assertSame(EasySellPromotiiPanel.getListPanel(screen), EasySellPromotiiPanel.getTabs(screen).getSelectedComponent());
		Vector rows = EasySellPromotiiPanel.getListPanel(screen).tm.data;
		Promotion saved = (Promotion) rows.stream().filter(p -> name.equals(((Promotion) p).name)).findFirst().get();
		assertEquals(1, saved.items.size());
		assertEquals(product, saved.items.get(0).productId);
		assertEquals(50, saved.items.get(0).minimumGrade, 0.001);

		EasySellPromotiiPanel.getListPanel(screen).action.rowChosen(saved);
		assertSame(editor, EasySellPromotiiPanel.getTabs(screen).getSelectedComponent());
		assertEquals(name, nameField.getText());
		assertEquals(1, EditPromotionPanel.getTargetList(editor).tm.getRowCount());
	}

	@Test
	public void thePromotionsScreenSelectsTheSavedPromotionAndShowsTheOfferedOnes() throws Exception
	{
		String name = "promo" + System.nanoTime();
		Promotion gone = promotion(name + "old", 3, null, null, true);
		PromotiiPanel screen = (PromotiiPanel) MainWindow.createScreen("ro.ixsanix.promo.gui.PromotiiPanel");
		PromotiiPanel.getPromotionsPanel(screen).action.rowChosen(stored(gone.id));
		EditPromotionPanel editor = PromotiiPanel.getPromotionsTab(screen);
		assertSame(editor, PromotiiPanel.getTabs(screen).getSelectedComponent());
		((javax.swing.JCheckBox) editor.getComponent(4)).setSelected(true);
		DialogRobot.click(editor, Labels.salveaza);
		assertSame(PromotiiPanel.getPromotionsPanel(screen), PromotiiPanel.getTabs(screen).getSelectedComponent());
		JTable list = PromotiiPanel.getPromotionsPanel(screen).table;
		Promotion selected = (Promotion) PromotiiPanel.getPromotionsPanel(screen).tm.getRow(list.getSelectedRow());
		assertEquals(gone.id, selected.id);
		assertFalse(selected.deleted);
		assertEquals(Boolean.TRUE, PromotiiPanel.getPromotionsPanel(screen).tm.getValueAt(list.getSelectedRow(), 3));

		javax.swing.SwingUtilities.invokeAndWait(() -> DialogRobot.click(screen, "Promotii valabile"));
		JDialog window = null;
		for (Window w : Window.getWindows())
		{
			window = w.isShowing() && w instanceof JDialog && "Promotii valabile".equals(((JDialog) w).getTitle()) ? (JDialog) w : window;
		}
		JTable offered = DialogRobot.find(window, JTable.class, null);
		boolean shown = false;
		for (int row = 0; row < offered.getRowCount(); row++)
		{
			shown |= (name + "old").equals(offered.getValueAt(row, 0));
		}
		window.dispose();
		assertTrue(shown);
	}

	@Test
	public void cardRangesAreAddedChangedFoundAndDeleted() throws Exception
	{
		String name = "card" + System.nanoTime();
		Promotion promotion = promotion(name, 3, null, null, false);
		int client = GroupManager.getClientDao().createClient("cl" + name, " ", "", 1, "", -1, -1, -1, "", "", "", "", "", "", "", "", new Date(), null, new Date(), "");
		PromotiiClientiList list = (PromotiiClientiList) MainWindow.createScreen("ro.ixsanix.promo.gui.PromotiiClientiList");
		select(PromotiiClientiList.getPromotionCombo(list), name);
		select(PromotiiClientiList.getClientCombo(list), "cl" + name);
		List<String> messages = DialogAnswers.run(() -> DialogRobot.click(list, Labels.adauga), "ok");
		assertEquals("[Completati card start]", messages.toString());
		javax.swing.JTextField start = ClientsTest.field(list, "Card start");
		start.setText(String.format("7%08d" , System.nanoTime() % 100000000));
		String code = start.getText();
		DialogRobot.click(list, Labels.adauga);
		ObjectTableModel model = PromotiiClientiList.getTableModel(list);
		int row = -1;
		for (int i = 0; i < model.getRowCount(); i++)
		{
			row = code.equals(model.getValueAt(i, 2)) ? i : row;
		}
		assertEquals("cl" + name, model.getValueAt(row, 0));
		assertEquals(code, model.getValueAt(row, 3));
		model.setValueAt("" + (Long.parseLong(code) + 9), row, 3);
		PromotionInfo found = PromotionManager.getInstance().findCard("" + (Long.parseLong(code) + 5));
		assertEquals(promotion.id, found.promotionId);
		assertEquals(client, found.clientId);

		PromoCard card = (PromoCard) model.getRow(row);
		DialogAnswers.run(() -> DialogRobot.find(list, ClientCardsPanel.class, null).action.rowChosen(card), "yes");
		assertNull(PromotionManager.getInstance().findCard(code));
		assertFalse(PromotiiClientiList.getCards(list).contains(card));
	}

	@Test
	public void anExcelFileAddsClientPromotionsAndStopsAtAnUndefinedPromotion() throws Exception
	{
		String name = "imp" + System.nanoTime();
		Promotion promotion = promotion(name, 3, null, null, false);
		File file = File.createTempFile("promotii", ".xls");
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		WritableSheet sheet = workbook.createSheet("promotii", 0);
		long code = System.nanoTime() / 1000 % 10000000 * 100;
		String[][] rows = { { "client " + name, name, "" + code, "" }, { "client " + name, name, "" + (code + 50), "" + (code + 59) },
				{ "client " + name, "nedefinita" + name, "" + (code + 60), "" } };
		for (int r = 0; r < rows.length; r++)
		{
			for (int c = 0; c < 4; c++)
			{
				sheet.addCell(new Label(c, r, rows[r][c]));
			}
		}
		workbook.write();
		workbook.close();
		List<String> messages = DialogAnswers.run(() -> new PromotionImporter(DatabaseSession.getInstance(), new Vector()).importFile(file), "ok");
		assertEquals("[Promotia nedefinita" + name + " trebuie definita]", messages.toString());
		assertEquals(2, RecipeEditorTest.number("select count(*) from promotion_cards where id_promotion = ?", promotion.id), 0);
		PromotionInfo found = PromotionManager.getInstance().findCard("" + (code + 55));
		assertEquals(promotion.id, found.promotionId);
		assertEquals(GroupManager.getClientDao().findClientByName("client " + name).getId(), found.clientId);
		assertEquals(promotion.id, PromotionManager.getInstance().findCard(StringUtils.leftPad(10, "" + code, '0', true)).promotionId);
		assertNull(PromotionManager.getInstance().findCard("" + (code + 60)));
	}

	@Test
	public void instantPrizesAreAddedRefusedAndDeleted() throws Exception
	{
		String name = "premiu" + System.nanoTime();
		PremiiInstantPanel panel = (PremiiInstantPanel) MainWindow.createScreen("ro.ixsanix.promo.gui.PremiiInstantPanel");
		PremiiInstantPanel.getNameField(panel).setText(name);
		PremiiInstantPanel.getValueField(panel).setText("x");
		new AddInstantPromoAction(panel).actionPerformed(null);
		assertEquals("", PremiiInstantPanel.getValueField(panel).getText());
		assertEquals(0, RecipeEditorTest.number("select count(*) from premii_instant where name = ?", name), 0);
		PremiiInstantPanel.getValueField(panel).setText("25.5");
		PremiiInstantPanel.getDaysField(panel).setText("7");
		DialogRobot.click(panel, Labels.adauga);
		ObjectTableModel model = PremiiInstantPanel.getTableModel(panel);
		Premium premium = (Premium) model.data.stream().filter(p -> name.equals(((Premium) p).name)).findFirst().get();
		int row = model.data.indexOf(premium);
		assertEquals("25.50 7", model.getValueAt(row, 1) + " " + model.getValueAt(row, 2));
		DialogAnswers.run(() -> DialogRobot.find(panel, InstantPremiumListPanel.class, null).action.rowChosen(premium), "yes");
		assertEquals(0, RecipeEditorTest.number("select count(*) from premii_instant where name = ?", name), 0);
	}

	@Test
	public void onlyPromotionsNotDeletedAndValidNowAreOffered() throws Exception
	{
		String name = "valid" + System.nanoTime();
		Date now = new Date();
		Date yesterday = DateUtils.addDays(now, -1);
		Date tomorrow = DateUtils.addDays(now, 1);
		promotion(name + "days", 1, yesterday, tomorrow, false);
		promotion(name + "past", 1, DateUtils.addDays(now, -5), DateUtils.addDays(now, -2), false);
		promotion(name + "deleted", 3, null, null, true);
		promotion(name + "hours", 2, DateUtils.addMillis(now, -3600000), DateUtils.addMillis(now, 3600000), false);
		promotion(name + "later", 2, DateUtils.addMillis(now, 3600000), DateUtils.addMillis(now, 7200000), false);
		StringBuilder offered = new StringBuilder();
		for (Promotion promotion : PromotionManager.getInstance().getActivePromotions())
		{
			offered.append(promotion.name.startsWith(name) ? promotion.name.substring(name.length()) + " " : "");
		}
		boolean nearMidnight = !DateUtils.isSameDay(DateUtils.addMillis(now, -3600000), DateUtils.addMillis(now, 7200000));
		assertEquals(nearMidnight ? offered.toString() : "days hours ", offered.toString());
		assertTrue(ValidityPeriod.isActive(null, 2, "22:00", "02:00", DateUtils.withTime(new Date(), "01:00"), null, null));
	}
}
