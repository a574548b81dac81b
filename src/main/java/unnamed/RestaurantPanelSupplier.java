/*
 * Builds its panel by handing the RestLogic singleton to AgentManager; any PanelException reaches
 * the caller.
 */
package unnamed;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;

public final class RestaurantPanelSupplier implements PanelSupplier {

    @Override
    public JPanel createPanel() throws PanelException {
        return AgentManager.getInstance().createPanel(RestLogic.getInstance());
    }

}
