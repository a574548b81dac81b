/*
 * Holds one product line of an invoice: net and gross unit price, VAT rate, warehouse and product
 * ids, unit, warehouse name and product text, tied to the FacturiEmiseReport it belongs to.
 * Equality and hashing compare only the value fields and leave the report out.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public final class InvoiceLine implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    final FacturiEmiseReport report;

    /**
     * Only produsLine1 starts as an empty string, and the other String fields stay null until set.
     */
    private InvoiceLine(final FacturiEmiseReport _report) {
        report = _report;
        produsLine1 = "";
    }
    private double ppuFaraTva;
    private double ppuCuTva;
    private double cotaTva;
    private int idMagazie;
    private int idProduct;
    private String um;
    private String magazie;
    private String produs;
    private String produsLine2;
    private String produsLine1;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InvoiceLine invoiceLine = (InvoiceLine) o;
        // The doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from
        // -0.0, unlike with ==.
        return Double.compare(invoiceLine.ppuFaraTva, ppuFaraTva) == 0 && Double.compare(invoiceLine.ppuCuTva, ppuCuTva) == 0 && Double.compare(invoiceLine.cotaTva, cotaTva) == 0 && idMagazie == invoiceLine.idMagazie && idProduct == invoiceLine.idProduct && Objects.equals(um, invoiceLine.um) && Objects.equals(magazie, invoiceLine.magazie) && Objects.equals(produs, invoiceLine.produs) && Objects.equals(produsLine2, invoiceLine.produsLine2) && Objects.equals(produsLine1, invoiceLine.produsLine1);
    }

    @Override
    public int hashCode() {
        // This hashes exactly the fields that equals compares, so equal lines always get equal
        // hash codes.
        return Objects.hash(ppuFaraTva, ppuCuTva, cotaTva, idMagazie, idProduct, um, magazie, produs, produsLine2, produsLine1);
    }

    /**
     * This is the public way to create a line, and it delegates to the private constructor.
     */
    public InvoiceLine(final FacturiEmiseReport _report, final byte b) {
        this(_report);
    }
}
