/*
 * A product type of the SAP (RPSS) import batch; the batch only carries the list of them.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class ErpSapByRpssProductType implements Serializable, ProguardKeepMethods, ProguardKeepNames {
}
