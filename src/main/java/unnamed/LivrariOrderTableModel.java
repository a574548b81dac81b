/*
 * Builds the text of each delivery order row by filling the profile's order template with the
 * order's data. The table stays read-only.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Vector;

import net.andreinc.aleph.AlephFormatter;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.Order;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Validators;

public final class LivrariOrderTableModel implements VectorTableSource 
{
    private LivrariMainPanel panel;
    
    public LivrariOrderTableModel(final LivrariMainPanel panel)
    {
        super();
        this.panel = panel;
    }
    
    @Override
    public final Object getValueAt(final int row, final int column, final Vector data)
    {
        // Each row holds one Order from the data vector, indexed by row; the column is ignored, so
        // every column shows the same text.
        final Order o = (Order) data.get(row);
        
        final int idClient = o.getIdClient();
        
        final long _time = o.getStartTime();
        
        final Timestamp time = new Timestamp(_time);
        
        // va fi data
        
        String s = "";
        
        // Orders from today show only the time; older or future orders show a short date and time.
        if (DateUtils.isSameDay(time, DateUtils.today())) 
        {
            s = Formatters.TIME_FORMAT.format(time);
        } 
        
        else
        {
            s = Formatters.SHORT_DATE_AND_TIME_FORMAT.format(time);
        }
        
        // A client id with no stored client leaves the client and telefon placeholders empty.
        final Client clientul = GroupManager.getInstance().getClient(idClient);
        
        String total = "";
        
        // The total is computed through the panel's logic with -1 as the second argument; a total
        // of exactly 0.0 is shown as an empty string, not as a zero amount.
        final double calculateTotal = this.panel.logic.calculateTotal(o, -1);
        
        if (calculateTotal != 0.0) 
        {
            total = ColumnWidths.formatMoney(calculateTotal);
        }
        
        String adresaLivrare = o.getAdresaLivrare();
        
        // Address or details that fail correctString are replaced with empty strings so the
        // template never receives them as they were.
        if ( !Validators.correctString(adresaLivrare) ) 
        {
            adresaLivrare = "";
        }
        
        String detalii = o.getDetalii();
        
        if ( !Validators.correctString(detalii) ) 
        {
            detalii = "";
        }
        
        // The template is read from the profile on every call. The client placeholder receives the
        // Client object itself, not a chosen field. The hour, minute, day, month and year parts
        // come from the same timestamp as data.
        final AlephFormatter formatter = AlephFormatter.str(ProfileSettings.getInstance().orderTemplate)
                .arg("data", s)
                .arg("order", o.getId())
                .arg("total", total)
                .arg("client", (clientul != null) ? clientul : "")
                .arg("telefon", (clientul != null) ? clientul.getTelefonMobil() : "")
                .arg("adresaLivrare", adresaLivrare)
                .arg("detalii", detalii)
                .arg("humanorderid", o.getHumanOrderId())
                .arg("externalorderid", o.getExternalId())
                .arg("hour", Formatters.TIME_FORMAT_HOUR_ONLY.format(time))
                .arg("min", Formatters.TIME_FORMAT_MIN_ONLY.format(time))
                .arg("day", Formatters.DATE_FORMAT_DAY_ONLY.format(time))
                .arg("month", Formatters.DATE_FORMAT_MONTH_ONLY.format(time))
                .arg("year", Formatters.DATE_FORMAT_YEAR_ONLY.format(time));
        
        return formatter.fmt();
    }
    
    @Override
    public final boolean isCellEditable(final int row, final int column) 
    {
        return false;
    }
    
    /**
     * Edits are never stored, which matches isCellEditable always returning false.
     */
    @Override
    public final void setValueAt(final Object obj, final int row, final int column, final Vector data) 
    {
        
    }
}
