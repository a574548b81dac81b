/*
 * The floor plans of the restaurant's rooms (screen "Plan sala"): choose a room or add one, draw
 * its tables and hotel rooms with the diagram editor while "Editare" is on (each is stored as a
 * location of the room through LocationPlanDialogs), and keep the drawing with "Salveaza plan".
 * With editing off the plan shows the live state: hotel rooms occupied now are red and say by
 * whom, the free ones green, and a click on a table or room shows its name.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.xml.sax.InputSource;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class FloorPlanPanel extends BasePanel
{
    final JComboBox rooms = new JComboBox();
    final JTextField newRoom = new JTextField(12);
    final JCheckBox editable = new JCheckBox("Editare");
    final JSpinner fontSize = new JSpinner(new SpinnerNumberModel(12, 6, 72, 1));
    DiagramPanel diagram;
    int roomId;

    @Override
    public void doStuff()
    {
        setLayout(new BorderLayout());
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Sala"));
        top.add(rooms);
        top.add(newRoom);
        JButton add = new JButton("Adauga sala");
        add.addActionListener(e -> addRoom());
        top.add(add);
        top.add(editable);
        JButton save = new JButton("Salveaza plan");
        save.addActionListener(e -> savePlan());
        top.add(save);
        top.add(new JLabel("Font"));
        top.add(fontSize);
        JButton status = new JButton("Stare");
        status.addActionListener(e -> showStatus());
        top.add(status);
        add(top, BorderLayout.NORTH);
        rooms.setName("sali");
        newRoom.setName("salaNoua");
        editable.addActionListener(e -> diagramEditable(editable.isSelected()));
        fontSize.addChangeListener(e -> {
            if (diagram != null)
            {
                DiagramPanel.setAllNodesState((Integer) fontSize.getValue());
            }
        });
        rooms.addActionListener(e -> openRoom());
        reloadRooms();
    }

    @Override
    public void refresh()
    {
        if (!editable.isSelected())
        {
            showStatus();
        }
    }

    void reloadRooms()
    {
        Object selected = rooms.getSelectedItem();
        Vector list = RestLogic.getInstance().getLocations(RestLogic.PLAN_ROOM);
        rooms.removeAllItems();
        for (Object room : list)
        {
            rooms.addItem(room);
            if (selected != null && ((LocationItem) room).id == ((LocationItem) selected).id)
            {
                rooms.setSelectedItem(room);
            }
        }
    }

    void addRoom()
    {
        String name = newRoom.getText();
        if (!Validators.correctString(name))
        {
            Dialogs.showWarning(this, "Completati numele salii", Labels.nuPotContinua);
            return;
        }
        int id = RestLogic.getInstance().addPlanRoom(name.trim());
        if (id < 0)
        {
            Dialogs.showError(this, "Sala " + name + " exista deja", Labels.nuPotContinua);
            return;
        }
        newRoom.setText("");
        reloadRooms();
        for (int i = 0; i < rooms.getItemCount(); i++)
        {
            if (((LocationItem) rooms.getItemAt(i)).id == id)
            {
                rooms.setSelectedIndex(i);
            }
        }
    }

    /** Shows the chosen room's plan, read from the database. */
    void openRoom()
    {
        LocationItem room = (LocationItem) rooms.getSelectedItem();
        if (diagram != null)
        {
            remove(diagram);
            diagram = null;
        }
        if (room != null)
        {
            roomId = room.id;
            LocationPlanDialogs dialogs = new LocationPlanDialogs(roomId, this);
            diagram = new DiagramPanel(room.name, dialogs);
            String plan = RestLogic.getInstance().getPlan(roomId);
            if (plan != null)
            {
                Vector figures = FigureLoader.read(new InputSource(new StringReader(plan)), new FigureLoadHandler(diagram._graph, dialogs));
                if (figures != null)
                {
                    FigureLoader.loadFigures(diagram._graph.getEditor(), figures);
                }
            }
            diagram.setEditable(editable.isSelected());
            add(diagram, BorderLayout.CENTER);
            if (!editable.isSelected())
            {
                showStatus();
            }
        }
        revalidate();
        repaint();
    }

    void diagramEditable(boolean on)
    {
        if (diagram != null)
        {
            diagram.setEditable(on);
            if (!on)
            {
                showStatus();
            }
        }
    }

    void savePlan()
    {
        if (diagram == null)
        {
            Dialogs.showWarning(this, "Alegeti o sala", Labels.nuPotContinua);
            return;
        }
        try
        {
            if (RestLogic.getInstance().savePlan(roomId, FigureLoader.toXml(diagram._graph.getEditor())))
            {
                Dialogs.showMessage(this, "Planul a fost salvat", Labels.succes);
                return;
            }
        }
        catch (Exception e)
        {
            Logger.logException(this, e);
        }
        Dialogs.showError(this, "Salvare esuata", Labels.eroare);
    }

    /** Colours the plan's hotel rooms by whether they are occupied now. */
    void showStatus()
    {
        if (diagram == null)
        {
            return;
        }
        for (Object o : RestLogic.getInstance().getLocations(RestLogic.PLAN_HOTEL_ROOM))
        {
            LocationItem location = (LocationItem) o;
            if (location.parentId != roomId)
            {
                continue;
            }
            String guest = ReservationService.getInstance().getGuestNow(location.id);
            DiagramPanel.setFillColorByName(location.name, guest != null ? new Color(255, 150, 150) : new Color(170, 240, 170));
            DiagramPanel.updateLabel(location.name, guest != null ? "Ocupata" : "Libera", guest, null, null);
        }
    }
}
