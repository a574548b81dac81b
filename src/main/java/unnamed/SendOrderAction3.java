package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Opens a FacturareDialog for the lines of the owner's current order, using the order's client and
 * an agent, or warns when there is no order. The agent is the owner's waiter unless
 * chooseInvoiceAgent is set, in which case the user picks one.
 */
final class SendOrderAction3 implements ActionListener {
    private Component component;
    private TableActionsPanel owner;

    SendOrderAction3(TableActionsPanel owner, Component component1) {
        this.owner = owner;
        component = component1;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        if(owner.order != null)
        {
            Hashtable hashtable;
            (hashtable = new Hashtable()).put("id_order_key", owner.order.getId());
            Vector vector = owner.logic.findOrderLines(hashtable, true, 1);
            Agent agent = owner.waiter;
            if(owner.config.chooseInvoiceAgent)
                agent = AgentManager.getInstance().pickAgent(ColorUtils.mainFrame, true, true);
            if(agent != null)
                new FacturareDialog(component, vector, owner.order.getIdClient(), agent, "", (InvoiceOptions) null);
        } else
        {
            Dialogs.showWarning(component, Labels.comandaGoala, Labels.nuPotContinua);
        }
    }
}
