/*
 * Names the features that an edition can switch on. The comments group them into basic, pro and
 * ultimate tiers. The enum carries no data: LicenseFeatures stores the constants and tests
 * membership, and momentaryCash is not added by any edition there.
 */
package unnamed;

public enum FeatureFlag {

    //---------- basic -------------------------------//
    printBonFiscal,
    bonLimit300Disabled,
    comentariiFinalEnabled,

    printCodFiscalEnabled,
    cashbackEnabled,
    incarcaCasaEnabled,
    xzReportsEnabled,
    raportareNrBonFiscalEnabled,
    correctBonEnabled,
    prevalidareBonEnabled,
    hideExpirationDate,//ascunde data expirarii produsului

    // ---------------pro------------------------------//
    valoareZCurentEnabled,
    afisajClientEnabled,

    xmlReportsEnabled,
    setareDataByUserEnabled,
    periodicReportsEnabled,
    xmlReportsSambaFtp,
    printBarcode,
    raportDepartamenteEnabled,
    printQRCode,
    posIntegrationEnabled,
    exportM2MLogOnDiskOrURL,    // pentru fiscalWirePro si fiscalWireUltimate

    // ---------------ultimate-------------------------//
    saleReportEnabled, //raport statistici vanzare
    enableWebServer,
    printLogoOrPicture,

    verificareCuiEnabled,
    raport394Enabled,
    databaseEnabled,
    momentaryCash
}
