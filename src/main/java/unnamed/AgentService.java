/*
 * The logged-in user's rights: finds a user by login code and tells whether a user belongs to a
 * rights group, through AgentManager.
 */
package unnamed;

public final class AgentService {
    private static AgentService instance;

    public static synchronized AgentService getInstance() {
        if (instance == null) {
            instance = new AgentService();
        }
        return instance;
    }

    private AgentService() {
    }

    /** The user whose login code this is, or null (then, with showError, the user is told so). */
    public Agent getAgent(String code, boolean showError) {
        Agent agent = code == null ? null : AgentManager.getInstance().findByAuthCode(code);
        if (agent == null && showError && !StringUtils.headless) {
            Dialogs.showError(ColorUtils.mainFrame, "Utilizator inexistent", Labels.nuPotContinua);
        }
        return agent;
    }

    public boolean hasPermission(int agentId, String group) {
        return AgentManager.getInstance().hasPermission(agentId, group);
    }
}
