/*
 * Captures the generic type List<FiscalReceiptInfo> through a Gson TypeToken subclass, so an online order's
 * JSON reads and writes it as a typed list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.livrariordersimport.FiscalReceiptInfo;

public final class FiscalReceiptInfoListAdapter extends TypeToken<List<FiscalReceiptInfo>>
{
}
