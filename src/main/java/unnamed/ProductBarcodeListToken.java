/*
 * A Gson TypeToken subclass that keeps the generic type ArrayList<ProductBarcodeBean> available at
 * runtime for JSON conversion, which plain class literals lose to erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ro.ixsanix.restaurant.modules.productbarcodeserver.ProductBarcodeBean;

public final class ProductBarcodeListToken extends TypeToken<ArrayList<ProductBarcodeBean>> {
}
