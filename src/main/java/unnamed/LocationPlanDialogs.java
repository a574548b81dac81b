/*
 * The floor plan's dialogs (PersistentDialogs) that keep the program's locations in step with the
 * plan of one room: a table or hotel room drawn is stored as a location of that room, an edit
 * changes it and a delete removes it, each after the user agreed. A name already on the plan is
 * refused, and so is deleting a location still in use.
 */
package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class LocationPlanDialogs implements PersistentDialogs
{
    private final int roomId;
    private final Component owner;

    public LocationPlanDialogs(int roomId, Component owner)
    {
        this.roomId = roomId;
        this.owner = owner;
    }

    @Override
    public void showMessage(String msg)
    {
        Dialogs.showMessage(owner, msg, Labels.locatie);
    }

    @Override
    public boolean confirmDelete(String nume)
    {
        if (!Dialogs.confirm(owner, "Stergem locatia " + nume + " ?", Labels.confirmare))
        {
            return false;
        }
        try
        {
            // a figure whose location is not stored (drawn from a plan file) has nothing to remove
            if (RestLogic.getInstance().findPlanLocation(roomId, nume) == 0)
            {
                RestLogic.getInstance().connection.commit();
                return true;
            }
        }
        catch (SQLException e)
        {
            Logger.logException(this, e);
            return false;
        }
        return RestLogic.getInstance().removePlanLocation(roomId, nume);
    }

    /** The callers pass the table type (1 table, 2 hotel room) second and the seats third. */
    @Override
    public boolean confirmSave(String nume, int tableType, int nrLocuri, boolean virtuala, String fullDetails)
    {
        if (!RestLogic.getInstance().addPlanLocation(roomId, nume, tableType, nrLocuri, virtuala, fullDetails))
        {
            Dialogs.showError(owner, "Locatia " + nume + " exista deja pe plan", Labels.nuPotContinua);
            return false;
        }
        return true;
    }

    @Override
    public boolean confirmUpdate(String oldName, String nume, int nrLocuri, boolean virtuala, String fullDetails)
    {
        return RestLogic.getInstance().updatePlanLocation(roomId, oldName, nume, nrLocuri, virtuala, fullDetails);
    }

    @Override
    public Frame getParentFrame()
    {
        return WindowUtils.getFrame(owner);
    }
}
