/*
 * Holds lookup tables that turn the ordinal of a ProductKind, ProductPrintFormat or
 * TIP_TRANSFER_PRINT constant into a small fixed case number, so switch statements over these
 * enums can branch on stable values. The tables are filled once, when the class initialises: the
 * ProductKind table is sized at its declaration, the other two inside the static block just before
 * their entries are set.
 */
package unnamed;

import ro.ixsanix.utils.TIP_TRANSFER_PRINT;

final class EnumSwitchMaps {
    static final int[] $SwitchMap$ro$ixsanix$utils$TIP_TRANSFER_PRINT;
    static final int[] $SwitchMap$unnamed$ProductPrintFormat;
    /**
     * Each array has one slot per enum constant; slots not assigned below stay 0, a value none of
     * the assigned case numbers use.
     */
    static final int[] $SwitchMap$unnamed$ProductKind = new int[ProductKind.values().length];

    static {
        // Every entry is guarded on its own, so a constant missing at run time raises
        // NoSuchFieldError that leaves only that slot at 0 while initialisation goes on;
        // TRANSFER_INTERN_PRINT_PRET_VZ, for example, always maps to 4 whatever its ordinal.
        try {
            $SwitchMap$unnamed$ProductKind[ProductKind.MARFA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProductKind[ProductKind.PRODUS_CU_RETETA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ProductPrintFormat = new int[PrintKind.values().length];
        try {
            $SwitchMap$unnamed$ProductPrintFormat[PrintKind.PRODUCT_PLAIN_PAPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProductPrintFormat[PrintKind.PRODUCT_LABEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ro$ixsanix$utils$TIP_TRANSFER_PRINT = new int[TIP_TRANSFER_PRINT.values().length];
        try {
            $SwitchMap$ro$ixsanix$utils$TIP_TRANSFER_PRINT[TIP_TRANSFER_PRINT.TRANSFER_INTERN_FARA_PRINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ro$ixsanix$utils$TIP_TRANSFER_PRINT[TIP_TRANSFER_PRINT.TRANSFER_INTERN_PRINT_PRET_ACZ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ro$ixsanix$utils$TIP_TRANSFER_PRINT[TIP_TRANSFER_PRINT.TRANSFER_INTERN_PRINT_PRET_ACZ_VZ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ro$ixsanix$utils$TIP_TRANSFER_PRINT[TIP_TRANSFER_PRINT.TRANSFER_INTERN_PRINT_PRET_VZ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ro$ixsanix$utils$TIP_TRANSFER_PRINT[TIP_TRANSFER_PRINT.AVIZ_EXTERN_PRET_VZ.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ro$ixsanix$utils$TIP_TRANSFER_PRINT[TIP_TRANSFER_PRINT.AVIZ_INTERN_PRET_ACZ.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ro$ixsanix$utils$TIP_TRANSFER_PRINT[TIP_TRANSFER_PRINT.AVIZ_INTERN_PRET_VZ.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
