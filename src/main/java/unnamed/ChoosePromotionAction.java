package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Lets the user pick a promotion for the owner's order from the list in DatabaseSession2, after an
 * agent check when the config requires one.
 */
final class ChoosePromotionAction implements ActionListener {
    private TableActionsPanel owner;

    ChoosePromotionAction(TableActionsPanel owner) {
        this.owner = owner;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        Object obj = null;
        if(owner.config.requireAgentForPromotion)
            obj = AgentManager.getInstance().askAgent(ColorUtils.mainFrame, ProfileSettings.getInstance().agentCode);
        if(obj != null || !owner.config.requireAgentForPromotion)
        {
            owner.beforeAction();
            Vector vector;
            // Because of short-circuit evaluation, promotions are loaded only for an order that is
            // not isLaPlata, and the chooser opens only when the list is non-empty.
            if(!owner.order.isLaPlata() && (vector = DatabaseSession2.getInstance().getPromotions()).size() > 0)
            {
                // The chooser's selected id is passed to assignPromotion, stored on the order, and
                // the header is redrawn; a chooser closed without a choice (-1) leaves the order as it was.
                int i = (new PromotionChooserDialog(vector)).selected;
                if(i == -1)
                    return;
                owner.logic.assignPromotion(owner.order, i);
                owner.order.setIdPromotie(i);
                owner.refreshHeader();
            }
        }
    }
}
