/*
 * Reloads the agency combo model with the current agent list from GroupManager when asked to
 * refresh.
 */
package unnamed;

final class AgentsRefreshListener implements Refreshable {
    private ReservationPanel owner;

    AgentsRefreshListener(final ReservationPanel owner) 
    {
        this.owner = owner;
    }

    @Override
    public final void refresh() 
    {
        this.owner.agentiiComboModel.setItems(GroupManager.getInstance().getAgents());
    }
}
