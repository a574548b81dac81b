/*
 * Collects promotion rows from a parsed document and writes them to the database as client
 * promotion entries. The parser hands over cells through setField and ends each row with addRow,
 * which appends a PromotionInfo to the owner's shared rows vector. reset blanks the per-row
 * fields, and clearRows empties the vector. importRows then walks that vector: it finds or creates
 * each client by name, looks up the promotion by name and adds the entry through the owner's
 * session, committing the session transaction in batches.
 */
package unnamed;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

final class PromoImportHandler implements DocumentParserHandler {
    private String clientName;
    private String promotionName;
    private String value;
    private String minimumGrade;
    /**
     * Counts rows since the last commit. It starts at 1, so the first batch commit comes after 499
     * rows.
     */
    private int batchCount;
    /**
     * Only advanced in importRows, where it labels the row in error messages.
     */
    private int lineNumber;
    private PromoImportOwner owner;

    PromoImportHandler(PromoImportOwner owner1) {
        super();
        this.owner = owner1;
        this.batchCount = 1;
        this.lineNumber = 1;
    }

    @Override
    public final void onValue(int row, int col, String val) {
        // Column 0 is the client name, 1 the promotion name, 2 the value and 3 the minimum grade;
        // other columns and the row argument are ignored.
        switch(col) {
           case 0:
        	clientName = val;
        	break;
           case 1:
        	promotionName = val;
        	break;
           case 2:
        	// The value is always passed through StringUtils.leftPad with 10 and '0' before it is
        	// stored.
        	value = StringUtils.leftPad(10, val, Character.valueOf('0'), true);
             break;
           case 3:
        	// A grade is only stored when Validators.correctString accepts it; otherwise the
        	// earlier value stays, such as "" after reset.
        	if (Validators.correctString(val)) {
                minimumGrade = StringUtils.leftPad(10, val, Character.valueOf('0'), true);
            }
           default:
            break;
        }
    }

    @Override
    public final void rowEnd() {
    	// A blank or missing grade falls back to this row's value, so a row without a grade uses
    	// its value as its minimum.
    	if(minimumGrade == null || minimumGrade.trim().isEmpty()) {
    		minimumGrade = value;
    	}
        PromotionInfo info;
        (info = new PromotionInfo()).clientName = this.clientName;
        info.promotionName = this.promotionName;
        info.value = this.value;
        info.minimumGrade = this.minimumGrade;
        this.owner.rows.add(info);
    }

    @Override
    public final void rowStart() {
    	// Fields are set to blank strings, not null; addRow treats a blank grade as missing.
    	minimumGrade = "";
    	value = "";
    	promotionName = "";
    	clientName = "";
    }

    @Override
    public final void groupStart(String source) {
        // The source argument is not used.
        this.owner.rows.clear();
    }

    @Override
    public final void groupEnd(String source) {
    	 try {
             for (int i = 0; i < owner.rows.size(); i++) {
            	 PromotionInfo promoInfo = (PromotionInfo) owner.rows.elementAt(i);
            	 
                 // Clients are matched by name only.
                 Client client = GroupManager.getClientDao().findClientByName(promoInfo.clientName);
                 if(client == null) {
                	 ClientPersFizica clientPersFizica = new ClientPersFizica();
                	 clientPersFizica.setFirstname(" ");
                	 clientPersFizica.setLastname(promoInfo.clientName);
                	 clientPersFizica.setDataNasterii(new Date());
                	 clientPersFizica.setDataNumelui(new Date());
                	 clientPersFizica.setLoculNasterii(" ");
                	 clientPersFizica.setLoculNasterii(" ");
                	 clientPersFizica.setLoculNasterii(" ");
					try {
						// A missing client is created with the row's name and then read back by
						// the returned id. An IOException is logged and leaves client null, so the
						// row is then logged as not found.
						int clientId = GroupManager.getClientDao().createClient(promoInfo.clientName, " ", "", 1, "", -1, -1, -1, "", "", "", "", "", "", "", "", new Date(), null, new Date(), "");
						client = GroupManager.getClientDao().findClientById(clientId);
					} catch (IOException e) {
						Logger.logException(this, e);
					}
                 }

                 // The promotion is looked up by name for every row.
                 PromotionRecord promotionRecord = owner.session.getPromotionDao().findByName(promoInfo.promotionName);
                 
                 if(client != null) {
                 	if(promotionRecord != null) {
                 		// Stores the client id, the promotion id, the padded value and the minimum
                 		// grade.
                 		owner.session.addPromotionEntry(client.getId(), promotionRecord.id, promoInfo.value, promoInfo.minimumGrade);
                 	} else {
                 		// A missing promotion shows an error and stops the whole import. The
                 		// return skips the remaining rows and the final commit, but finally still
                 		// closes the transaction.
                 		Dialogs.showError(ColorUtils.parentComponent, "Promotia "+promoInfo.promotionName+" trebuie definita", Labels.eroare);
                 		Logger.logError(this, "Nu se gaseste promotia de la linia " + this.lineNumber);
                 		return;
                 	}
                 } else {
                	 // A row whose client can't be found is only logged, yet it still counts
                	 // toward the batch and line numbers.
                	 Logger.logError(this, "Nu se gaseste clientul de la linia " + this.lineNumber);
                 }

                 this.batchCount++;
                 this.lineNumber++;
                 // Commits each time batchCount reaches 500: from 1, the 499th row raises it to
                 // 500, which triggers the commit and a reset to 1.
                 if (500 > this.batchCount) {
                     continue;
                 }

                 this.batchCount = 1;
                 this.owner.session.transaction.commit();
             }

             // Commits the last partial batch.
             this.owner.session.transaction.commit();
         } catch (SQLException e) {
             Logger.logException(this, e);

             try {
                 this.owner.session.transaction.rollback();
             } catch (SQLException e1) {
                 Logger.logException(this, e1);
             }
         } finally {
             // The transaction is always closed, including after the early return.
             this.owner.session.transaction.close();
         }

    }
}
