package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Reassigns the operator of the owner's current order. The user must confirm first, and an agent
 * is also required when the config says so. The action ends early if there is no order or the
 * confirmation is refused.
 */
final class ChangeOperatorAction implements ActionListener {
    private JPanel panel;
    private TableActionsPanel owner;

    ChangeOperatorAction(TableActionsPanel owner, JPanel panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        if(owner.order == null)
            return;
        boolean flag;
        if((flag = Dialogs.confirm(panel, "Schimbam operatorul", Labels.confirmare)) == false)
            return;
        Object obj = null;
        // The operator list is fetched before the agent prompt, so it is loaded even when that
        // prompt is then cancelled.
        Vector vector = owner.logic.getOperators();
        if(owner.config.requireAgentForOperator)
            obj = AgentManager.getInstance().askAgent(ColorUtils.mainFrame, ProfileSettings.getInstance().agentCode);
        // Three conditions must all hold: an agent was confirmed or is not required, the order is
        // not isLaPlata, and at least one operator exists.
        if((obj != null || !owner.config.requireAgentForOperator) && !owner.order.isLaPlata() && vector.size() > 0)
        {
            int i = (new OperatorChooser(vector)).selected;
            owner.logic.assignOperator(i, owner.order);
            // The whole order is reloaded so the display shows the newly assigned operator.
            owner.reloadOrder();
        }
    }
}
