/*
 * Builds the diagram editor's toolbar. It has selection modes, creation modes for tables, hotel
 * rooms, text, lines and freehand ink, and buttons for replica, QR codes, saving and loading. The
 * listeners receive this toolbar to reach the panel's editor. ReplicaListener fills the static
 * selectedFigs list, which TableCreateMode reads.
 */
package unnamed;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.tigris.gef.base.ModeBroom;
import org.tigris.gef.base.ModeSelect;
import org.tigris.gef.base.SetModeAction;
import org.tigris.gef.presentation.Fig;
import org.tigris.gef.ui.ToolBar;
import org.tigris.gef.util.ResourceLoader;

public final class EditorToolBar extends ToolBar {
    /**
     * The listeners read this field to reach the panel's graph editor and its diagramName.
     */
    DiagramPanel panel;

    /**
     * Figures copied with the replica button; pasted when the next table is created.
     */
    public static List<Fig> selectedFigs = null;

    /**
     * Populates the toolbar with the mode actions and the utility buttons.
     */
    public EditorToolBar(final DataInterface dataInterface, final DiagramPanel panel) {
        this.panel = panel;

        add(new JLabel("Arrange: "));

        add(new SetModeAction(ModeSelect.class, "Select", "",
                Labels.selectie,
                ResourceLoader.lookupIconResource("Select")));
        add(new SetModeAction(ModeBroom.class, "Broom", "",
                "Aliniere",
                ResourceLoader.lookupIconResource("Broom")));
        addSeparator();
        add(new JLabel("Restaurant table: "));

        // The table and text actions carry dataInterface, because those modes are constructed with
        // it. The line and ink modes are built by SetModeAction from the class alone.
        TableCreateAction tableRectAct = new TableCreateAction(dataInterface, TextBoxCreateMode.class, "Cerc",
                "", "Cerc", ResourceLoader.lookupIconResource("Connector"));
        add(tableRectAct);

        TableCreateAction tableOvalAct = new TableCreateAction(dataInterface, TableCreateMode.class, "Patrat",
                "", "Patrat", ResourceLoader.lookupIconResource("Process"));
        add(tableOvalAct);

        addSeparator();
        add(new JLabel("Hotel room: "));

        // The variable is reused, and both actions are added to the toolbar.
        tableOvalAct = new TableCreateAction(dataInterface, HotelRoomCreateMode.class, "Patrat",
                "", "Patrat", ResourceLoader.lookupIconResource("Process"));
        add(tableOvalAct);

        addSeparator();
        add(new JLabel("Drawing: "));

        FigCreateAction figTextAct = new FigCreateAction(dataInterface, RectangleCreateMode.class,
                "Text", "", "Text", ResourceLoader.lookupIconResource("Text"));
        add(figTextAct);

        add(new SetModeAction(LineCreateMode.class, "Linie", "",
                "Linie",
                ResourceLoader.lookupIconResource("Line")));

        add(new SetModeAction(InkCreateMode.class, "MultiLine", "",
                "MultiLine",
                ResourceLoader.lookupIconResource("Ink")));

        addSeparator();
        add(new JLabel("Utils: "));

        // The replica button only stores the current selection. The paste happens when the next
        // table is drawn.
        JButton replicaButton = new JButton("Replica");
        replicaButton.addActionListener(new ReplicaListener(this));
        add(replicaButton);

        // Builds QR codes for the selected located figures.
        JButton qrCodeButton = new JButton("CodQR");
        qrCodeButton.addActionListener(new QrCodeListener(this));
        add(qrCodeButton);

        // Saves the editor's figures to an XML file chosen by the user.
        JButton saveFile = new JButton("Salveaza pe disk");
        saveFile.addActionListener(new SaveDiagramListener(this));
        add(saveFile);

        // Replaces the diagram with figures read from an XML file.
        JButton loadFile = new JButton("Incarca de pe disk");
        loadFile.addActionListener(new LoadDiagramListener(this));
        add(loadFile);
    }



}
