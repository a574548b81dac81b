package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Flips the protocol flag of the owner's current order, after an agent check when
 * requireAgentForProtocol is set. Orders that are isLaPlata are left unchanged.
 */
final class ToggleProtocolAction implements ActionListener {
    private TableActionsPanel owner;

    ToggleProtocolAction(TableActionsPanel owner) {
        this.owner = owner;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        Agent agent = null;
        if(owner.config.requireAgentForProtocol)
            agent = AgentManager.getInstance().askAgent(ColorUtils.mainFrame, ProfileSettings.getInstance().agentCode);
        if(agent != null || !owner.config.requireAgentForProtocol)
        {
            owner.beforeAction();
            // owner.order is dereferenced here, so an order must exist when this action runs.
            if(!owner.order.isLaPlata())
            {
                boolean flag = owner.order.isProtocol();
                flag = !flag;
                // The new flag is sent through the logic first, then mirrored on the in-memory
                // order, and then the header is redrawn.
                owner.logic.setOrderProtocol(owner.order, flag);
                owner.order.setProtocol(flag);
                owner.refreshHeader();
            }
        }
    }
}
