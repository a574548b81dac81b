/*
 * Modal window that hosts an AddFacturaPanel for invoicing one client. All public constructors
 * funnel into the private one. That constructor wires the panel, loads it with the address
 * records, client and options, and optionally applies the selected currency to the item rows. It
 * then lays the panel out, places the window relative to the parent and shows it. Because the
 * dialog is modal, the final setVisible blocks the constructor until the window closes.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;

import ro.ixsanix.facturi.Delegat;
import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.utils.Client;

public final class FacturareDialog extends JDialog {
    private AddFacturaPanel fac;

    public FacturareDialog(Component component, Vector<AddressRecord> vector, int n, Agent agent, String string, InvoiceOptions invoiceOptions) {
        // Defaults the last flag to true and passes no forced delegate.
        this(component, vector, n, agent, string, invoiceOptions, true);
    }

    public FacturareDialog(Component component, Vector<AddressRecord> vector, int n, Agent agent, String string, InvoiceOptions invoiceOptions, boolean bl) {
        this(true, component, vector, n, agent, null, string, invoiceOptions, bl);
    }

    /**
     * Builds the panel from the hashtable and passes null invoice options.
     */
    public FacturareDialog(Component component, Vector<AddressRecord> vector, int n, Agent agent, String string, Hashtable hashtable) {
        this(true, component, vector, n, agent, null, string, new AddFacturaPanel(component, hashtable), null, true);
    }

    public FacturareDialog(boolean bl, Component component, Vector<AddressRecord> vector, int n, Agent agent, Delegat delegat, String string, InvoiceOptions invoiceOptions, boolean bl2) {
        this(true, component, vector, n, agent, delegat, string, new AddFacturaPanel(component), invoiceOptions, bl2);
    }

    /**
     * n is the client id, resolved through GroupManager. bl is passed unchanged to the panel's
     * load.
     */
    private FacturareDialog(boolean modal, Component parent, Vector<AddressRecord> vector, int n, Agent emitent, Delegat forcedDelegat, String header, AddFacturaPanel fac, InvoiceOptions invoiceOptions, boolean bl) {
        super(ColorUtils.mainFrame, "Facturare", modal);
        this.fac = fac;
        // emitent and parentDialog are set before load. forcedDelegat is set after load but before
        // initialize, so initialize sees all three values.
        this.fac.emitent = emitent;
        this.fac.parentDialog = this;
        Client client = GroupManager.getInstance().getClient(n);
        this.fac.load(vector, client, invoiceOptions, bl);
        this.fac.forcedDelegat = forcedDelegat;
        this.fac.initialize();
        this.fac.setHeader(header);
        AddFacturaPanel addFacturaPanel = this.fac;
        // With a currency selected, the service converts the item vector in place. The vector is
        // then set back into the table model and the totals are recomputed so they match the
        // converted prices.
        if (addFacturaPanel.valutaSelectata != null) {
            Vector vector2 = addFacturaPanel.itemsTm.data;
            SalesInvoiceService.getInstance().applyCurrency(vector2, addFacturaPanel.valutaSelectata);
            addFacturaPanel.itemsTm.setItems(vector2);
            addFacturaPanel.refreshTotals();
        }
        this.getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.anchor = 10;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        this.getContentPane().add(this.fac, gridBagConstraints);
        this.pack();
        int n2 = this.getWidth();
        int n3 = this.getHeight();
        int n4 = 0;
        int n5 = 0;
        // Same placement rule as DelegatDialog: parent origin plus size gap / 1.1, clamped at 0.
        // For example, a parent at y 0 that is 800 high, with a 600-high dialog, gives 200 / 1.1 =
        // 181.
        if (parent != null) {
            int n6 = parent.getWidth();
            int n7 = parent.getHeight();
            n4 = (int) ((double) parent.getX() + ((double) (n6 - n2) / 1.1));
            n5 = (int) ((double) parent.getY() + ((double) (n7 - n3) / 1.1));
        }
        if (n4 < 0) {
            n4 = 0;
        }
        if (n5 < 0) {
            n5 = 0;
        }
        this.setBounds(n4, n5, n2, n3);
        this.setVisible(true);
    }
}
