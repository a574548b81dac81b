/*
 * Holds one process-wide set of enabled feature flags, filled by enableEdition and queried by
 * isEnabled. getInstance creates the instance lazily under the class lock, and both instance
 * methods synchronize on it. The set starts empty, so isEnabled returns false for every flag until
 * an edition is enabled.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

//this is singleton
public final class LicenseFeatures {
    private static LicenseFeatures instance = null;

    private Vector<FeatureFlag> enabledFeatures = new Vector<>();

    //private constructor to enable singleton pattern
    private LicenseFeatures() {
        new Date();
        new Vector<>();
    }

    public synchronized static LicenseFeatures getInstance() {
        if (instance == null) {
            instance = new LicenseFeatures();
        }
        return instance;
    }


    public synchronized void enableEdition(FiscalWireEdition edition) {
        // The cases have no break between them, so each edition also runs every case below it. The
        // first case adds 6 flags, then the second's 11, then the third's 11, for 28 in total. The
        // second case adds 22 and the last adds 11. Repeated calls add duplicates, which contains
        // does not mind. A null edition throws NullPointerException at the switch.
        switch (edition) {
            case fiscalWireUltimate:
                enabledFeatures.add(FeatureFlag.verificareCuiEnabled);
                enabledFeatures.add(FeatureFlag.raport394Enabled);
                enabledFeatures.add(FeatureFlag.saleReportEnabled);
                enabledFeatures.add(FeatureFlag.enableWebServer);
                enabledFeatures.add(FeatureFlag.printLogoOrPicture);
                enabledFeatures.add(FeatureFlag.databaseEnabled);

            case fiscalWirePro:
                enabledFeatures.add(FeatureFlag.afisajClientEnabled);
                enabledFeatures.add(FeatureFlag.valoareZCurentEnabled);
                enabledFeatures.add(FeatureFlag.posIntegrationEnabled);
                enabledFeatures.add(FeatureFlag.xmlReportsEnabled);
                enabledFeatures.add(FeatureFlag.periodicReportsEnabled);
                enabledFeatures.add(FeatureFlag.setareDataByUserEnabled);
                enabledFeatures.add(FeatureFlag.xmlReportsSambaFtp);
                enabledFeatures.add(FeatureFlag.raportDepartamenteEnabled);
                enabledFeatures.add(FeatureFlag.printBarcode);
                enabledFeatures.add(FeatureFlag.printQRCode);

                //m2m features
                enabledFeatures.add(FeatureFlag.exportM2MLogOnDiskOrURL);

            case fiscalWireBasic:
                enabledFeatures.add(FeatureFlag.printBonFiscal);
                enabledFeatures.add(FeatureFlag.bonLimit300Disabled);
                enabledFeatures.add(FeatureFlag.cashbackEnabled);
                enabledFeatures.add(FeatureFlag.comentariiFinalEnabled);
                enabledFeatures.add(FeatureFlag.incarcaCasaEnabled);
                enabledFeatures.add(FeatureFlag.printCodFiscalEnabled);
                enabledFeatures.add(FeatureFlag.xzReportsEnabled);
                enabledFeatures.add(FeatureFlag.raportareNrBonFiscalEnabled);
                enabledFeatures.add(FeatureFlag.correctBonEnabled);
                enabledFeatures.add(FeatureFlag.prevalidareBonEnabled);
                enabledFeatures.add(FeatureFlag.hideExpirationDate);
                break;
        }
    }

    /**
     * Linear scan of the vector. Returns true once any enabled edition has added the flag.
     */
    public synchronized boolean isEnabled(FeatureFlag flag) {
        return enabledFeatures.contains(flag);
    }
}
