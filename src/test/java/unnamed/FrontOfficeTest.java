package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.StockFixtures.printed;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import fiscalprinter.FileFiscalDevice;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.OrdineServirePanel;
import ro.ixsanix.restaurant.gui.TablesNoPanel;
import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.bonrepair.Module;
import ro.ixsanix.restaurant.pda2.MesePdaPanel;
import ro.ixsanix.restaurant.pda2.UsersPdaPanel;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

/** The front office's jobs: tables, the sale screen's order actions, payments, PDAs, fiscal receipts. */
public class FrontOfficeTest
{
	static RestLogic logic;

	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
		AdministrationPanel.currentAgent = AgentManager.getInstance().findByAuthCode("1111");
		logic = RestLogic.getInstance();
	}

	static ProductGroup table() throws Exception
	{
		String room = unique("Sala");
		logic.addLocation(room , 1 , room);
		int roomId = (int) value("select id from locations where name = ?" , room);
		logic.addLocation(unique("Masa") , 4 , false , "" , roomId);
		return (ProductGroup) logic.getTables(roomId).get(0);
	}

	static Product product(double price) throws Exception
	{
		int id = (int) value("insert into products (name, price, nume_casa) values (?, ?, ?) returning id" , unique("P") , price , unique("C"));
		ComparatorUtil.getInstance().reload();
		return ComparatorUtil.getInstance().findProduct(id);
	}

	static TableActionsPanel open(ProductGroup table , Product... products)
	{
		Vector tables = new Vector();
		tables.add(table);
		TableActionsPanel panel = new TableActionsPanel(logic , new TouchMain2() , ProfileSettings.getInstance() , tables , true , true , null);
		for (Product product : products)
		{
			TableActionsPanel.addProduct(panel , product , panel);
		}
		return panel;
	}

	/**
	 * Runs the action and answers its dialogs in turn: a text typed where the dialog has a text
	 * field, else Yes/OK (its message kept); an answer that did not take is given again.
	 */
	static List<String> answer(Runnable action , String... answers) throws Exception
	{
		List<String> messages = new Vector<String>();
		java.util.Map<java.awt.Window, String> given = new java.util.HashMap<java.awt.Window, String>();
		Thread thread = new Thread(() -> {
			for (int i = 0; i < 1200 && (given.size() < answers.length || showing(given)); i++)
			{
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					return;
				}
				for (java.awt.Window w : java.awt.Window.getWindows())
				{
					if (w instanceof JDialog && w.isShowing() && (given.containsKey(w) || given.size() < answers.length))
					{
						String text = given.computeIfAbsent(w , k -> answers[given.size()]);
						try
						{
							Thread.sleep(200);
							javax.swing.SwingUtilities.invokeAndWait(() -> {
								javax.swing.JTextField field = DialogRobot.find((JDialog) w , javax.swing.JTextField.class , null);
								javax.swing.JOptionPane pane = DialogRobot.find((JDialog) w , javax.swing.JOptionPane.class , null);
								if (field != null && pane != null)
								{
									pane.setInputValue(text);
									pane.setValue(javax.swing.JOptionPane.OK_OPTION);
								}
								else if (field != null)
								{
									field.setText(text);
									field.postActionEvent();
								}
								else if (w.isShowing() && pane != null)
								{
									messages.add(String.valueOf(pane.getMessage()));
									pane.setValue(javax.swing.JOptionPane.YES_OPTION);
								}
							});
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
		action.run();
		thread.join(3000);
		// an answer left over must not go to the dialogs of the tests that follow
		thread.interrupt();
		return messages;
	}

	private static boolean showing(java.util.Map<java.awt.Window, String> windows)
	{
		for (java.awt.Window w : windows.keySet())
		{
			if (w.isShowing())
			{
				return true;
			}
		}
		return false;
	}

	/** Clicks, in each dialog that is not an option pane, the first button whose text holds part. */
	static DialogRobot pick(String part)
	{
		return new DialogRobot(d -> click(d , part));
	}

	static boolean click(Container root , String part)
	{
		for (Component c : root.getComponents())
		{
			if (c instanceof AbstractButton && ((AbstractButton) c).getText().contains(part))
			{
				((AbstractButton) c).doClick();
				return true;
			}
			if (c instanceof Container && click((Container) c , part))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void tablesAreAddedListedAndNotRemovedWhileAnOrderIsOpen() throws Exception
	{
		ProductGroup first = table();
		TablesNoPanel panel = new TablesNoPanel();
		panel.doStuff();
		String name = unique("Masa");
		TablesNoPanel.getNameField(panel).setText(name);
		TablesNoPanel.getLocationCombo(panel).setSelectedItem(logic.findLocation(first.locatieId));
		new AddItemListener(panel).actionPerformed(null);
		javax.swing.SwingUtilities.invokeAndWait(() -> { });
		for (int i = 0; i < TablesNoPanel.getLocationCombo(panel).getItemCount(); i++)
		{
			// refilled by ComboRefreshListener2 after the change: the rooms only
			assertEquals(RestLogic.PLAN_ROOM , ((LocationItem) TablesNoPanel.getLocationCombo(panel).getItemAt(i)).type);
		}
		int row = 0;
		while (!((ProductGroup) TablesNoPanel.getTemplates(panel).get(row)).name.equals(name))
		{
			row++;
		}
		assertEquals(first.zone , new MasaTableModel(TablesNoPanel.getTemplates(panel)).getValueAt(row , 1));
		TablesNoPanel.selectTemplate(panel , (ProductGroup) TablesNoPanel.getTemplates(panel).get(row));
		logic.addSale(logic.createOrder(TablesNoPanel.getSelectedLocation(panel) , null) , product(5) , 1 , 5 , "");
		List<String> messages = DialogAnswers.run(() -> new CloseTableListener(panel , panel).actionPerformed(null) , "ok");
		assertEquals("Inchideti bonurile deschise la aceasta comanda" , messages.get(0));
		assertEquals(1 , value("select count(*) from locations where name = ?" , name) , 0);
		TablesNoPanel.selectTemplate(panel , first);
		new CloseTableListener(panel , panel).actionPerformed(null);
		assertEquals(0 , value("select count(*) from locations where id = ?" , first.recordId) , 0);
	}

	@Test
	public void anOrderIsSentToTheKitchenPrintedAndRecalculated() throws Exception
	{
		Product pizza = product(25);
		TableActionsPanel panel = open(table() , pizza , pizza);
		new IntermediaryMenuListener(panel).actionPerformed(null);
		assertTrue(printed().contains("1 x " + pizza.getName()));
		assertEquals(0 , value("select count(*) from order_lines where id_order = ? and not sent" , panel.order.getId()) , 0);
		assertEquals(2 , ((SaleLine) panel.orderTm.getRow(0)).quantity , 0);
		new ProformaMenuListener(panel).actionPerformed(null);
		assertTrue(printed().contains("2 x " + pizza.getName()));
		assertTrue(panel.order.isLaPlata());
		value("update order_lines set price = 20 where id_order = ? returning id" , panel.order.getId());
		new RecalculateMenuListener(panel).actionPerformed(null);
		assertEquals(40 , value("select total from orders where id = ?" , panel.order.getId()) , 0);
	}

	/** A promotion of the Promotii screen taking this percent off every product. */
	static int promotion(String name , double percent) throws Exception
	{
		int promotion = (int) value("insert into promotions (name) values (?) returning id" , name);
		value("insert into promotion_items (id_promotion, value) values (?, ?) returning id" , promotion , percent);
		return promotion;
	}

	@Test
	public void theInvoiceOfAnOrderTakesItsLinesLessItsPromotion() throws Exception
	{
		ClientPersJuridica client = InvoicingTest.company("RO303");
		Product product = InvoicingTest.product(11.9 , 19);
		TableActionsPanel panel = open(table() , product , product);
		logic.assignClient(panel.order , client.getId() , "");
		logic.assignPromotion(panel.order , promotion(unique("P") , 10));
		InvoicingTest.drive(() -> click(panel , Labels.factura) , (Consumer<JDialog>) dialog -> InvoicingTest.save(dialog , "Factura fiscala") , "ok");
		assertEquals(21.42 , value("select total from orders where id = ?" , panel.order.getId()) , 0.001);
		assertEquals(21.42 , value("select total from issued_invoices where id_client = ?" , client.getId()) , 0.001);
		assertEquals(2 , value("select l.quantity from issued_invoice_lines l join issued_invoices i on i.id = l.id_invoice where i.id_client = ? and l.id_product = ?" ,
				client.getId() , product.getId()) , 0);
	}

	@Test
	public void aCardAndAChosenPromotionGiveTheOrderItsDiscount() throws Exception
	{
		String code = unique("C");
		int promotion = promotion(code , 10);
		Product prize = product(2);
		value("insert into promotion_items (id_promotion, id_product) values (?, ?) returning id" , promotion , prize.getId());
		int client = (int) value("insert into clients (city) values ('Iasi') returning id");
		value("insert into pers_juridice (client_id, company_name, cui) values (?, ?, 'RO1') returning id" , client , code);
		value("insert into promotion_cards (id_client, id_promotion, start_code, stop_code) values (?, ?, ?, ?) returning id" , client , promotion , code , code);
		TableActionsPanel panel = open(table() , product(30));
		answer(() -> new FidelityMenuListener(panel , panel).actionPerformed(null) , code);
		assertEquals(promotion , panel.order.getIdPromotie());
		assertEquals(client , panel.order.getIdClient());
		assertEquals(27 , value("select total from orders where id = ?" , panel.order.getId()) , 0);
		assertEquals(Labels.premiiPosibile + "\n" + prize.getName() , answer(() -> new FidelityMenuListener(panel , panel).actionPerformed(null) , code , "ok").get(0));
		TableActionsPanel other = open(table() , product(10));
		try (DialogRobot robot = pick(code))
		{
			new PromotionMenuListener(other).actionPerformed(null);
		}
		assertEquals(promotion , (int) value("select id_promotion from orders where id = ?" , other.order.getId()));
	}

	@Test
	public void theChooserClosedWithoutAChoiceLeavesTheOrdersPromotion() throws Exception
	{
		int promotion = promotion(unique("P") , 10);
		TableActionsPanel panel = open(table() , product(10));
		logic.assignPromotion(panel.order , promotion);
		try (DialogRobot robot = new DialogRobot(JDialog::dispose))
		{
			new PromotionMenuListener(panel).actionPerformed(null);
		}
		assertEquals(9 , value("select total from orders where id = ? and id_promotion = ?" , panel.order.getId() , promotion) , 0);
	}

	@Test
	public void aRefusedCashCountIsNotKept() throws Exception
	{
		TableActionsPanel panel = open(table() , product(30));
		try (DialogRobot robot = new DialogRobot(d -> {
			click(d , "10 lei");
			click(d , "OK");
		}))
		{
			click(panel , "Incasare");
		}
		assertEquals(0 , value("select paid from orders where id = ?" , panel.order.getId()) , 0);
	}

	@Test
	public void protocolCashOperatorAndNotesOfAnOrder() throws Exception
	{
		String waiter = unique("Ospatar");
		value("insert into agents (name, auth_code, role) values (?, ?, 1) returning id" , waiter , waiter);
		TableActionsPanel panel = open(table() , product(8));
		new ProtocolMenuListener(panel).actionPerformed(null);
		assertEquals(1 , value("select count(*) from orders where id = ? and protocol" , panel.order.getId()) , 0);
		assertEquals("Valoare incorecta" , answer(() -> new LoadNoteMenuListener(panel , panel).actionPerformed(null) , "x" , "ok").get(0));
		double loaded = value("select count(*) from cash_loads");
		answer(() -> new LoadNoteMenuListener(panel , panel).actionPerformed(null) , "12.5");
		assertEquals(loaded + 1 , value("select count(*) from cash_loads") , 0);
		answer(() -> new PatientNotesMenuListener(panel , panel).actionPerformed(null) , "fara sare");
		assertEquals(1 , value("select count(*) from orders where id = ? and details = 'fara sare'" , panel.order.getId()) , 0);
		try (DialogRobot robot = pick(waiter))
		{
			new ChangeOperatorMenuListener(panel , panel).actionPerformed(null);
		}
		assertEquals(waiter , logic.getUser(logic.findOrder(panel.order.getId()).getUser()).name);
	}

	@Test
	public void valuesAndAVoucherAreCountedForPayment() throws Exception
	{
		ValueItem ten = new ValueItem("10" , 10.0);
		Vector<ValueItem> items = new Vector<ValueItem>();
		items.add(ten);
		ValueCountPanel count = new ValueCountPanel(items);
		click(count , "10");
		click(count , "10");
		assertEquals(20 , count.grandTotal , 0);
		SaleDialog2 sale = new SaleDialog2(items , null);
		sale.parent = new JDialog();
		sale.kp.press("3");
		click(sale , "10");
		assertEquals(30 , sale.total , 0);
		Voucher voucher = logic.createVoucher(7);
		VoucherPanel panel = new VoucherPanel(sale);
		javax.swing.JTextField field = DialogRobot.find(panel , javax.swing.JTextField.class , null);
		field.setText(voucher.reference);
		DialogAnswers.run(() -> field.getKeyListeners()[0].keyReleased(new java.awt.event.KeyEvent(field , java.awt.event.KeyEvent.KEY_RELEASED , 0 , 0 , 10 , '\n')) , "yes");
		assertEquals(SaleOutcome.VALOARE_DIN_VOUCHER , sale.outcome);
		assertEquals(7 , sale.total , 0);
		assertTrue(logic.findVoucher(voucher.reference).consumedAt != null);
	}

	@Test
	public void aPdaGoesToOneUser() throws Exception
	{
		UsersPdaPanel panel = new UsersPdaPanel();
		panel.doStuff();
		ObjectTableModel model = UsersPdaPanel.getTableModel(panel);
		model.setValueAt(Boolean.TRUE , 0 , 3);
		DialogAnswers.run(() -> new UsersPdaSaveAction(panel , panel).actionPerformed(null) , "ok");
		assertEquals(((UserSelectionRow) model.getRow(0)).id , value("select user_id from pda_users where pda_id = 3") , 0);
	}

	@Test
	public void theTicksOfATableAreItsPdaDays() throws Exception
	{
		ProductGroup table = table();
		MesePdaPanel panel = new MesePdaPanel();
		panel.doStuff();
		ObjectTableModel model = MesePdaPanel.getTableModel(panel);
		int row = 0;
		while (((DayMaskRow) model.getRow(row)).id != table.recordId)
		{
			row++;
		}
		model.setValueAt(Boolean.TRUE , row , 2);
		assertEquals("Operatie efectuata" , DialogAnswers.run(() -> new ConfirmMesePdaAction(panel , panel).actionPerformed(null) , "ok").get(0));
		assertEquals(2 , value("select day from pda_table_days where table_id = ?" , table.recordId) , 0);
	}

	@Test
	public void aClosedOrderIsMatchedWithItsFiscalReceipt() throws Exception
	{
		String folder = "target/" + unique("bonuri").replace(' ' , '_');
		Settings.getInstance().put("ecr.folder" , folder);
		FileFiscalDevice device = new FileFiscalDevice();
		Product product = product(12);
		TableActionsPanel panel = open(table() , product , product);
		logic.fiscalDevice = device;
		try
		{
			logic.addPayment(panel.order , 24 , "Numerar");
			int receipt = logic.closeOrder(panel.order , panel.table);
			File file = new File(folder).listFiles((dir , name) -> name.contains("__" + receipt + "_"))[0];
			assertEquals(24 , new Module().readReceipt(file.getPath()).total , 0);
			String text = new String(java.nio.file.Files.readAllBytes(file.toPath()) , "UTF-8");
			assertTrue(text , text.contains("COMANDA " + panel.order.getId() + "\n") && text.contains("ID BON " + receipt + "\n"));
			new File(folder , "20240101_120000__" + receipt + ".txt").createNewFile();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			PrintStream stdout = System.out;
			System.setOut(new PrintStream(out));
			new ReceiptMatcher(new Module() , "" + receipt , "" + receipt , folder).run();
			System.setOut(stdout);
			assertTrue(out.toString() , out.toString().contains("gasite : 1 negasite : 0"));
		}
		finally
		{
			logic.fiscalDevice = null;
		}
	}

	@Test
	public void servingOrdersAreAddedAndGivenToALine() throws Exception
	{
		OrdineServirePanel servire = new OrdineServirePanel();
		servire.doStuff();
		String name = unique("Fel");
		javax.swing.JTextField field = new javax.swing.JTextField(name);
		new CompleteOrderListener(servire , field , servire).actionPerformed(null);
		assertTrue(DialogAnswers.run(() -> new CompleteOrderListener(servire , field , servire).actionPerformed(null) , "ok").get(0)
				.equals(Labels.completatiOrdineaDeServire));
		TableActionsPanel panel = open(table() , product(3));
		panel.linesTable.setRowSelectionInterval(0 , 0);
		try (DialogRobot robot = pick(name))
		{
			click(panel , "Ordine servire");
		}
		assertEquals(value("select id from ordine_servire where name = ?" , name) , value("select id_servire from order_lines where id_order = ?" , panel.order.getId()) , 0);
	}

	@Test
	public void linesMoveToAnotherTableAndARecentNoteIsPrintedAgain() throws Exception
	{
		Product product = product(4);
		TableActionsPanel panel = open(table() , product , product);
		ProductGroup other = table();
		logic.transfer(panel.table , other , (Sale) logic.listSales(panel.order.getId() , false , -1 , new IdentityFinder()).get(0) , 1);
		assertEquals(4 , logic.getOrder(other).getTotal() , 0);
		try (DialogRobot robot = new DialogRobot(d -> click(d , "OK")))
		{
			new MoveRightListener(new SalesPanel(logic , panel.table , other)).actionPerformed(null);
		}
		assertEquals(8 , logic.getOrder(other).getTotal() , 0);
		logic.closeOrder(logic.getOrder(other) , other);
		try (DialogRobot robot = pick(other.name))
		{
			ReprintOrdersDialog dialog = new ReprintOrdersDialog(logic.getRecentOrders(5));
			logic.reprintOrder(dialog.selected , dialog.table);
		}
		assertTrue(printed().contains("DUPLICAT NOTA"));
	}

	@Test
	public void theSaleScreensOperationsAreLoggedForTheirUserAndTheReportListsThemByType() throws Exception
	{
		Agent user = new Agent();
		user.name = unique("Casier");
		user.value = unique("c");
		AgentManager.getInstance().saveUser(user , new Vector<String>());
		Agent admin = AdministrationPanel.currentUser;
		AdministrationPanel.currentUser = user;
		TableActionsPanel panel = open(table() , product(5));
		try (DialogRobot robot = new DialogRobot(d -> {
			click(d , "10 lei");
			click(d , "OK");
		}))
		{
			click(panel , "Trimite");
			click(panel , "Nota");
			click(panel , "Incasare");
		}
		finally
		{
			AdministrationPanel.currentUser = admin;
		}
		ro.ixsanix.users.gui.UserLogReport report = new ro.ixsanix.users.gui.UserLogReport();
		report.doStuff();
		javax.swing.JComboBox users = DialogRobot.find(report , javax.swing.JComboBox.class , null);
		for (int i = 0; i < users.getItemCount(); i++)
		{
			if (users.getItemAt(i) instanceof Agent && ((Agent) users.getItemAt(i)).id == user.id)
			{
				users.setSelectedIndex(i);
			}
		}
		click(report , "Afiseaza");
		javax.swing.table.TableModel rows = DialogRobot.find(report , javax.swing.JTable.class , null).getModel();
		int id = panel.order.getId();
		assertEquals(java.util.Arrays.asList("Bon marcaj nota " + id + " 5.00" , "Nota " + id + " 5.00" , "Incasat nota " + id + " 5.00") ,
				java.util.Arrays.asList(rows.getValueAt(0 , 2) , rows.getValueAt(1 , 2) , rows.getValueAt(2 , 2)));
		((javax.swing.JComboBox) users.getParent().getComponent(3)).setSelectedItem("Incasat ");
		click(report , "Afiseaza");
		assertEquals(1 , rows.getRowCount());
		assertEquals("Incasat nota " + id + " 5.00" , rows.getValueAt(0 , 2));
	}

	@Test
	public void aMenuOptionOffersItsProductsToChoose() throws Exception
	{
		Product option = product(30);
		Product soup = product(9);
		int menu = (int) value("insert into menus (name) values (?) returning id" , unique("Meniu"));
		value("insert into menu_items (id_menu, id_option, id_product, price) values (?, ?, ?, 0) returning id" , menu , option.getId() , soup.getId());
		TableActionsPanel panel;
		try (DialogRobot robot = pick(soup.getName()))
		{
			panel = open(table() , option);
		}
		assertEquals(soup.getName() , ((SaleLine) panel.orderTm.getRow(0)).product);
		assertEquals(0 , panel.order.getTotal() , 0);
	}
	@Test
	public void theSaleScreenShowsTheChosenRoomsTablesAndALineTakesAPreparationMode() throws Exception
	{
		ProductGroup table = table();
		ProductGroup elsewhere = table();
		TouchMain2 main = new TouchMain2();
		main.doStuff();
		try (DialogRobot robot = pick(table.zone))
		{
			click(main , Labels.locatie);
		}
		assertTrue(click(main , table.name));
		assertTrue(!click(main , elsewhere.name));
		String mode = unique("Fara sare");
		value("insert into mod_preparare (name) values (?) returning id" , mode);
		TableActionsPanel.addProduct(main.current , product(6) , main.current);
		main.current.linesTable.setRowSelectionInterval(0 , 0);
		try (DialogRobot robot = pick(mode))
		{
			click(main.current , "Mod preparare");
		}
		assertEquals(1 , value("select count(*) from order_lines where id_order = ? and mod_preparare = ?" , main.current.order.getId() , mode) , 0);
	}

	@Test
	public void theTablesListShowsEachTableWithItsRoom() throws Exception
	{
		ProductGroup table = table();
		TablesNoPanel panel = new TablesNoPanel();
		panel.doStuff();
		Vector tables = TablesNoPanel.getTemplates(panel);
		int row = tables.indexOf(table);
		assertEquals(table.name , new MasaTableModel(tables).getValueAt(row , 0));
		assertEquals(table.zone , new MasaTableModel(tables).getValueAt(row , 1));
	}

	@Test
	public void theNoteTemplateAlignsItsValuesAndEndsWithTheBarcodeAndTheCutter() throws Exception
	{
		Settings.getInstance().put("printer.barcode" , "<cod %%content%%>");
		Settings.getInstance().put("printer.cutter" , "<taie>");
		try
		{
			TableActionsPanel panel = open(table() , product(12.5));
			click(panel , "Nota");
			String note = printed();
			assertTrue(note.contains("NOTA DE PLATA"));
			assertTrue(note.contains(String.format("TOTAL%35s" , "12.50")));
			assertTrue(note.endsWith("<cod " + panel.order.getId() + ">\n<taie>\n"));
		}
		finally
		{
			Settings.getInstance().put("printer.barcode" , "\u001Dk\u0004%%content%%\u0000");
			Settings.getInstance().put("printer.cutter" , "\u001Bm");
		}
	}
}
