/*
 * Applies a promotion to the owner's current order from a code the user enters. When the config
 * requires it, an agent must be confirmed first. The code is then read in one of two ways: from
 * object events collected while a LoginDialog is shown, if the owner's logic has listeners, or
 * otherwise from the dialog's codAutentificare in lowercase. The code is used to look up a
 * PromotionInfo. If one is found, the possible prizes for the order's discount are shown. When the
 * order is not isLaPlata, the promotion id and client id are then set on the order, applied
 * through the logic, and the header and totals are refreshed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

final class PromotionAction implements ActionListener {
    private JPanel panel;
    private TableActionsPanel owner;

    PromotionAction(TableActionsPanel owner, JPanel panel1) {
        this.owner = owner;
        panel = panel1;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        Agent agent = null;
        // When requireAgentForCard is off, agent stays null and the check below still passes; when
        // it is on, a null from askAgent ends the action.
        if(owner.config.requireAgentForCard) {
            agent = AgentManager.getInstance().askAgent(ColorUtils.mainFrame, ProfileSettings.getInstance().agentCode);
        }
        if(agent != null || !owner.config.requireAgentForCard) {
            // The buffer gathers the code from whichever branch runs and is then used as the
            // promotion lookup key.
            StringBuffer stringbuffer = new StringBuffer();
            ObjectListenerSupport l;
            if((l = owner.logic.listeners) != null)
            {
                LoginDialog logindialog = new LoginDialog(ColorUtils.mainFrame, ProfileSettings.getInstance().serverName, 1000, "", 0);
                owner.main.requestFocus();
                // the code arrives as an object event (701) while the dialog is shown
                DialogResultCollector resultcollector = new DialogResultCollector(stringbuffer, logindialog);
                // The collector is registered only while the dialog is shown and is removed right
                // after setVisible returns, so later events of this kind no longer reach this
                // buffer.
                l.addObjectListener(resultcollector, 701);
                logindialog.setVisible(true);
                l.removeObjectListener(resultcollector);
            } else
            {
                LoginDialog logindialog1;
                (logindialog1 = new LoginDialog(ColorUtils.mainFrame, ProfileSettings.getInstance().serverName, ProfileSettings.getInstance().timeout, ProfileSettings.getInstance().user, ProfileSettings.getInstance().retries)).setVisible(true);
                owner.main.requestFocus();
                stringbuffer.append(logindialog1.codAutentificare.toLowerCase());
            }
            PromotionInfo promotioninfo;
            if((promotioninfo = DatabaseSession2.getInstance().findPromotion(stringbuffer.toString())) != null)
            {
                owner.beforeAction();
                // beforeAction runs before the discount is computed, and that discount selects
                // which promotion products are offered.
                double d = owner.logic.computeDiscount(owner.order, -1);
                Vector vector;
                // Prizes are shown only when at least one product matches, and the promotion is
                // applied whether or not any are shown.
                if((vector = owner.logic.findPromotionProducts(promotioninfo.clientId, d)).size() > 0)
                {
                    String s = ColumnWidths.format(Labels.premiiPosibile, "", vector);
                    Dialogs.showMessage(panel, s, Labels.premiiPosibile);
                }
                // An order that isLaPlata still shows its prizes, but its promotion and client
                // stay unchanged.
                if(!owner.order.isLaPlata())
                {
                    owner.order.setIdPromotie(promotioninfo.promotionId);
                    owner.order.setIdClient(promotioninfo.clientId);
                    owner.logic.applyPromotion(owner.order, promotioninfo.clientId, promotioninfo.promotionId);
                    owner.refreshHeader();
                    owner.refreshTotals();
                }
            }
        }
    }
}
