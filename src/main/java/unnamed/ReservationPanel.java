/*
 * The hotel reservation form, shown in a modal window (parent): the rooms chosen in the
 * reservations list, client (with new-client and edit-client buttons), agency, start and stop day,
 * tariff and price, persons, sex, group (new or existing), the meals included and details.
 * ReservationSaveListener checks and stores it: one reservation per room, or the changes of the
 * reservation being edited (idCalendar).
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import mseries.ui.MDateEntryField;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.Client;

public final class ReservationPanel extends JPanel
{
    public Window parent;
    public int idCalendar = -1;
    public Vector camereSelectate;
    public boolean avansFacturat;

    public final SelectionComboModel clientsComboModel = new SelectionComboModel(Labels.toate);
    public final ClientComboBox clienti = new ClientComboBox(clientsComboModel);
    public final SelectionComboModel agentiiComboModel = new SelectionComboModel(Labels.toate);
    public final JComboBox agentii = new JComboBox(agentiiComboModel);
    public final MDateEntryField _startDayTextField = new MDateEntryField();
    public final MDateEntryField _stopDayTextField = new MDateEntryField();
    public final JComboBox produse = new JComboBox();
    public final JTextField tarifActual1 = new JTextField(8);
    public final JTextField numarPersoane = new JTextField(4);
    public final JComboBox sex = new JComboBox(ReservationService.getInstance().getSexes());
    public final JComboBox grup = new JComboBox();
    public final ObjectTableModel meseTm = new ObjectTableModel(new String[] { "Masa", "Inclusa" }, new Class[] { String.class, Boolean.class }, new MealsSource());
    public final JTextArea detaliiRezervareTA = new JTextArea(3, 30);

    int selectedClient = -1;

    public ReservationPanel(Window parent, Vector rooms, Date start, Date stop, int idCalendar)
    {
        super(new BorderLayout(4, 4));
        this.parent = parent;
        this.camereSelectate = rooms;
        this.idCalendar = idCalendar;
        clienti.setName("clienti");
        agentii.setName("agentii");
        produse.setName("produse");
        tarifActual1.setName("tarif");
        numarPersoane.setName("persoane");
        grup.setName("grup");
        _startDayTextField.setName("start");
        _stopDayTextField.setName("stop");
        new ClientsRefreshListener(this).refresh();
        new AgentsRefreshListener(this).refresh();
        for (Object product : ComparatorUtil.getInstance().getProducts())
        {
            produse.addItem(product);
        }
        produse.addActionListener(e -> {
            Product product = (Product) produse.getSelectedItem();
            if (product != null)
            {
                tarifActual1.setText(ColumnWidths.format(product.getPrice()));
            }
        });
        if (produse.getItemCount() > 0)
        {
            produse.setSelectedIndex(0);
        }
        SharedHelpers.replaceItemsForCombo(grup, ReservationService.getInstance().getGroups(), true);
        for (String meal : new String[] { "Mic dejun", "Pranz", "Cina" })
        {
            meseTm.data.add(new Object[] { meal, Boolean.FALSE });
        }
        _startDayTextField.setValue(start);
        _stopDayTextField.setValue(stop);
        if (idCalendar != -1)
        {
            load(ReservationService.getInstance().getReservation(idCalendar));
        }

        ClientEditPanelFactory factory = new PersonPanelFactory();
        clienti.addActionListener(new ClientChangeListener(this));
        clienti.addFocusListener(new ClientsFocusListener(this));

        StringBuilder roomNames = new StringBuilder();
        for (Object room : rooms)
        {
            roomNames.append(roomNames.length() > 0 ? ", " : "").append(room);
        }
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("Camere"));
        form.add(new JLabel(roomNames.toString()));
        form.add(new JLabel("Client"));
        form.add(row(clienti, button("Client nou", new NewClientListener(this, factory)), button(Labels.modifica, new ClientSelectionListener(this, factory))));
        form.add(new JLabel("Agentie"));
        form.add(agentii);
        form.add(new JLabel("Data start"));
        form.add(_startDayTextField);
        form.add(new JLabel("Data stop"));
        form.add(_stopDayTextField);
        form.add(new JLabel("Tarif"));
        form.add(row(produse, tarifActual1));
        form.add(new JLabel("Numar persoane"));
        form.add(numarPersoane);
        form.add(new JLabel("Sex"));
        form.add(sex);
        form.add(new JLabel("Grup"));
        form.add(row(grup, button("Grup nou", new NewGroupListener(this)), button("Reincarca", new GroupComboRefreshListener(this))));
        JPanel bottom = new JPanel(new BorderLayout(4, 4));
        JTable meals = new JTable(meseTm);
        JScrollPane mealsScroll = new JScrollPane(meals);
        mealsScroll.setPreferredSize(new java.awt.Dimension(300, 80));
        bottom.add(mealsScroll, BorderLayout.NORTH);
        bottom.add(new JScrollPane(detaliiRezervareTA), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton save = button(Labels.salveaza, new ReservationSaveListener(this, this));
        save.setName("salveaza");
        buttons.add(save);
        buttons.add(button(Labels.renunta, new ReservationCancelListener(this)));
        bottom.add(buttons, BorderLayout.SOUTH);
        add(form, BorderLayout.NORTH);
        add(bottom, BorderLayout.CENTER);
    }

    private static JButton button(String text, java.awt.event.ActionListener listener)
    {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }

    private static JPanel row(Component... components)
    {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        for (Component c : components)
        {
            row.add(c);
        }
        return row;
    }

    /** Fills the form with a stored reservation. */
    private void load(Hashtable<String, Object> r)
    {
        if (r == null)
        {
            return;
        }
        _startDayTextField.setValue((Timestamp) r.get("start_time"));
        _stopDayTextField.setValue((Timestamp) r.get("stop_time"));
        select(clienti, (Integer) r.get("client_id"));
        select(agentii, (Integer) r.get("agency_id"));
        for (int i = 0; i < produse.getItemCount(); i++)
        {
            if (((Product) produse.getItemAt(i)).getId() == (Integer) r.get("product_id"))
            {
                produse.setSelectedIndex(i);
            }
        }
        tarifActual1.setText(ColumnWidths.format(((Number) r.get("price")).doubleValue()));
        numarPersoane.setText(String.valueOf(r.get("persons")));
        sex.setSelectedIndex((Integer) r.get("sex"));
        RoomGroup group = new RoomGroup((Integer) r.get("group_id"), "");
        for (int i = 1; i < grup.getItemCount(); i++)
        {
            if (group.equals(grup.getItemAt(i)))
            {
                grup.setSelectedIndex(i);
            }
        }
        String meals = (String) r.get("meals");
        for (Object row : meseTm.data)
        {
            Object[] cells = (Object[]) row;
            cells[1] = meals != null && meals.contains((String) cells[0]);
        }
        detaliiRezervareTA.setText(r.get("details") == null ? "" : (String) r.get("details"));
        avansFacturat = (Boolean) r.get("advance_invoiced");
    }

    private static void select(JComboBox combo, Integer clientId)
    {
        for (int i = 1; i < combo.getItemCount(); i++)
        {
            if (clientId != null && ((Client) combo.getItemAt(i)).getId() == clientId)
            {
                combo.setSelectedIndex(i);
            }
        }
    }

    public void setSelectedClient(int clientId)
    {
        selectedClient = clientId;
    }

    /** Shows the form for the rooms (or the reservation idCalendar, -1 for new ones) in a modal window. */
    public static void open(Component owner, Vector rooms, Date start, Date stop, int idCalendar)
    {
        Window window = owner == null ? null : SwingUtilities.getWindowAncestor(owner);
        JDialog dialog = new JDialog(window, idCalendar == -1 ? "Rezervare noua" : "Modificare rezervare", Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.getContentPane().add(new ReservationPanel(dialog, rooms, start, stop, idCalendar));
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
    }

    /** The meals: rows {name, included}, only the second column editable. */
    private static final class MealsSource implements VectorTableSource
    {
        @Override
        public Object getValueAt(int row, int column, Vector data)
        {
            return ((Object[]) data.get(row))[column];
        }

        @Override
        public boolean isCellEditable(int row, int column)
        {
            return column == 1;
        }

        @Override
        public void setValueAt(Object value, int row, int column, Vector data)
        {
            ((Object[]) data.get(row))[column] = value;
        }
    }
}
