/*
 * Plugin that queues one URL per client on an ExportWorker, carrying the client's text, an
 * identifier and a debt total. configure must run first: it builds the URL pattern, starts the
 * worker, registers ExportListeners for four notification ids and queues an export for every
 * client GroupManager returns. exportClient then chooses a CUI or ID-card CNP, sums the older
 * debts and fills in the pattern.
 */
package ro.ixsanix.restaurant.modules.exportclientsold;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.clienti.BiCi;
import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.ExportWorker;
import unnamed.ExportListener;
import unnamed.GroupManager;
import unnamed.DateUtils;
import unnamed.Payment;
import unnamed.ObjectNotifier;
import unnamed.Plugin;
import unnamed.DebtManager;
import unnamed.StringTools;
import unnamed.ValueCallback;

public class Module implements Plugin {

    private MessageFormat urlFormat;
    private ExportWorker exportWorker;

    /**
     * Returns null, not an empty collection, so code that calls getPages gets null from this
     * module.
     */
    @Override
    public final Collection getPages() {
        return null;
    }

    @Override
    public final void configure(String args[], Hashtable options) {
        String url = StringTools.getArg("-exporturl", args);
        // MessageFormat treats {n} as placeholders and single quotes as quoting, so a literal
        // apostrophe in -exporturl must be doubled.
        urlFormat = new MessageFormat(url);
        String okKey = StringTools.getArg("-successkey", args, "SUCCES");
        exportWorker = new ExportWorker();
        exportWorker.successKey = okKey;
        exportWorker.start();
        // Listeners are registered before the loop below runs, so a notification may arrive during
        // it; the synchronized exportClient keeps this module's exports one at a time.
        ObjectNotifier.getInstance().addObjectListener(createListener(), 99);
        ObjectNotifier.getInstance().addObjectListener(createListener(), 98);
        ObjectNotifier.getInstance().addObjectListener(createListener(), 0);
        ObjectNotifier.getInstance().addObjectListener(createListener(), 86);
        for (Client cl : GroupManager.instance().getClients()) {
            exportClient(cl);
        }
    }

    private ValueCallback createListener() {
        return new ExportListener(this);
    }

    synchronized private void exportClient(Client cl) {
        // This value is used only for clients that are neither ClientPersJuridica nor
        // ClientPersFizica; those two kinds are skipped when their identifier fails
        // Validators.correctString or, for individuals, when no ID card is found.
        String cui_cnp = "LipsaCui";
        if (cl instanceof ClientPersJuridica) {
            cui_cnp = ((ClientPersJuridica) cl).getCui();
            if (!Validators.correctString(cui_cnp)) {
                return;
            }
        } else if (cl instanceof ClientPersFizica) {
            ClientPersFizica cpf = (ClientPersFizica) cl;
            BiCi bi = GroupManager.instance().findBuletinCi(cpf.getIdBuletin());
            if (bi == null) {
                return;
            }
            cui_cnp = bi.getCnp();
            if (!Validators.correctString(cui_cnp)) {
                return;
            }
        }
        Vector debts = DebtManager.instance().getDebts(cl.getId(), 1);
        double sumDebt = 0;
        // Only debts dated before the start of the current day count: with 100 dated yesterday and
        // 50 dated later today, sumDebt is 100.
        Date startOfDay = DateUtils.startOfDay(new Date());
        for (int i = 0; i < debts.size(); i++) {
            Payment p = (Payment) debts.elementAt(i);
            if (p.date.before(startOfDay)) {
                sumDebt += p.amount;
            }
        }

        try {
            String urlExport = StringTools.format(urlFormat,
                    URLEncoder.encode(cl.toString(), "UTF-8"),
                    URLEncoder.encode(cui_cnp, "UTF-8"),
                    URLEncoder.encode(StringTools.formatAmount(sumDebt), "UTF-8")
            );
            exportWorker.urls.add(urlExport);
        } catch (UnsupportedEncodingException e) {
            Logger.logException(this, e);
        }
    }

    /**
     * Static entry that runs the private, synchronized exportClient on the given module for code
     * outside this class.
     */
    public static void exportClientOf(Module source, Client cl) {
        source.exportClient(cl);
    }
}
