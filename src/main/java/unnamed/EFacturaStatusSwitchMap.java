/*
 * Holds a static table from the ordinal of each upload-status constant to a case number from 1 to
 * 6. The table is filled once, when the class is initialised.
 */
package unnamed;

import ro.ixsanix.facturi.efactura.EFacturaStatusIncarcareEnum;

// maps enum ordinals to case labels for switches over EFacturaStatusIncarcareEnum
public final class EFacturaStatusSwitchMap {
    /**
     * Sized to the number of constants present at run time. Any slot not assigned below stays 0,
     * which matches none of the case numbers.
     */
    public static final int[] $SwitchMap$ro$ixsanix$facturi$efactura$EFacturaStatusIncarcareEnum = new int[EFacturaStatusIncarcareEnum.values().length];

    static {
        // Each assignment sits in its own try. A constant missing from the enum at run time throws
        // NoSuchFieldError, which is ignored, and the remaining entries are still filled.
        try {
            $SwitchMap$ro$ixsanix$facturi$efactura$EFacturaStatusIncarcareEnum[EFacturaStatusIncarcareEnum.MANUAL_PROCESSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ro$ixsanix$facturi$efactura$EFacturaStatusIncarcareEnum[EFacturaStatusIncarcareEnum.NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ro$ixsanix$facturi$efactura$EFacturaStatusIncarcareEnum[EFacturaStatusIncarcareEnum.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ro$ixsanix$facturi$efactura$EFacturaStatusIncarcareEnum[EFacturaStatusIncarcareEnum.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ro$ixsanix$facturi$efactura$EFacturaStatusIncarcareEnum[EFacturaStatusIncarcareEnum.FINISHED_NO_ERRORS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ro$ixsanix$facturi$efactura$EFacturaStatusIncarcareEnum[EFacturaStatusIncarcareEnum.IGNORE_EINVOICE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
