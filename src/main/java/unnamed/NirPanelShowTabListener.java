/*
 * Switches the NIR panel's tab pane back to its list tab each time showTab is called.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.NirPanel;

public final  class NirPanelShowTabListener implements TabSelector {
    private NirPanel panel;

    public NirPanelShowTabListener(NirPanel listener) {
        this.panel = listener;
    }

    @Override
    public final void showTab() {
        NirPanel.getTabs(panel).setSelectedComponent(NirPanel.getListTab(panel));
    }
}
