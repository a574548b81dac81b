/*
 * The client cards of the promotions: a card range (start code, optional stop code) is added for a
 * promotion and a client ("Fara client" for none, refused when the setting clientRequired is on);
 * the list below shows every range, its codes are changed in place and a double click deletes a
 * range. Import Excel reads client promotions from a workbook; Reincarca clienti reads the clients
 * again.
 */
package ro.ixsanix.promo.gui;

import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;
import ro.ixsanix.utils.Client;
import unnamed.AddClientCardAction;
import unnamed.BasePanel;
import unnamed.ClientCardsPanel;
import unnamed.DatabaseSession;
import unnamed.DeleteCardsHandler;
import unnamed.GroupManager;
import unnamed.ImportSource;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.Promotion;
import unnamed.PromotionManager;
import unnamed.RefreshClientsAction;
import unnamed.ReloadClientsAction;
import unnamed.ResetClientsAction;

public class PromotiiClientiList extends BasePanel
{
	private final DatabaseSession session = DatabaseSession.getInstance();
	private final JComboBox promotionCombo = new JComboBox();
	private final JComboBox clientCombo = new JComboBox();
	private final JTextField startField = new JTextField(12);
	private final JTextField stopField = new JTextField(12);
	private ObjectTableModel tableModel;
	private ClientCardsPanel cardsPanel;
	private Vector cards = new Vector();

	@Override
	public void doStuff()
	{
		setLayout(new MigLayout("", "[][grow,fill][][grow,fill][][]", "[][][grow,fill]"));
		add(new JLabel(Labels.promotie));
		add(promotionCombo);
		add(new JLabel(Labels.client));
		add(clientCombo);
		JButton reloadClients = new JButton("Reincarca clienti");
		reloadClients.addActionListener(e -> new RefreshClientsAction(this).refresh());
		add(reloadClients, "span 2, wrap");
		add(new JLabel("Card start"));
		add(startField);
		add(new JLabel("Card stop"));
		add(stopField);
		JButton addCard = new JButton(Labels.adauga);
		addCard.addActionListener(new AddClientCardAction(this, startField, stopField));
		add(addCard);
		add(new ImportSource(this), "wrap");
		cardsPanel = new ClientCardsPanel(this);
		cardsPanel.doStuff();
		DeleteCardsHandler delete = new DeleteCardsHandler(this, cardsPanel);
		cardsPanel.action = delete::onSelect;
		add(cardsPanel, "span 6, grow");
		cards = tableModel.data;
		loadPromotions();
		new ReloadClientsAction(this).refresh();
	}

	/** The tab chosen again: the promotions, the clients (none chosen) and the cards read again. */
	@Override
	public void refresh()
	{
		loadPromotions();
		new ResetClientsAction(this).refresh();
		refreshTable(this);
	}

	private void loadPromotions()
	{
		Object selected = promotionCombo.getSelectedItem();
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		for (Promotion promotion : PromotionManager.getInstance().getPromotions())
		{
			if (!promotion.deleted)
			{
				model.addElement(promotion);
				if (selected instanceof Promotion && ((Promotion) selected).id == promotion.id)
				{
					model.setSelectedItem(promotion);
				}
			}
		}
		promotionCombo.setModel(model);
	}

	/** Reads the clients again, keeping the one chosen. */
	public static void refreshClients(PromotiiClientiList list)
	{
		Object selected = list.clientCombo.getSelectedItem();
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		model.addElement("Fara client");
		for (Client client : GroupManager.getInstance().getClients())
		{
			model.addElement(client);
			if (selected instanceof Client && ((Client) selected).getId() == client.getId())
			{
				model.setSelectedItem(client);
			}
		}
		list.clientCombo.setModel(model);
	}

	/** Reads the clients again, none chosen. */
	public static void resetClients(PromotiiClientiList list)
	{
		refreshClients(list);
		list.clientCombo.setSelectedIndex(0);
	}

	/** Reads the cards again into the list. */
	public static void refreshTable(PromotiiClientiList list)
	{
		list.cards = list.session.getCards();
		list.tableModel.setData(list.cards);
	}

	public static JComboBox getPromotionCombo(PromotiiClientiList list)
	{
		return list.promotionCombo;
	}

	public static JComboBox getClientCombo(PromotiiClientiList list)
	{
		return list.clientCombo;
	}

	public static Component getOwnerComponent(PromotiiClientiList list)
	{
		return list;
	}

	public static DatabaseSession getSession(PromotiiClientiList list)
	{
		return list.session;
	}

	public static ObjectTableModel getTableModel(PromotiiClientiList list)
	{
		return list.tableModel;
	}

	public static void setTableModel(PromotiiClientiList list, ObjectTableModel model)
	{
		list.tableModel = model;
	}

	public static Vector getCards(PromotiiClientiList list)
	{
		return list.cards;
	}
}
