/*
 * The type of ItemStats.refList (dishes).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RefListToken extends TypeToken<List<ProductRecord>>
{
}
