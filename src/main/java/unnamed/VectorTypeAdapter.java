/*
 * The generic type Vector<String> for Gson (a client's address lines).
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Vector;

public final class VectorTypeAdapter extends TypeToken<Vector<String>>
{
}
