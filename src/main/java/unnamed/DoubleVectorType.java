package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Vector;

/**
 * Type token for a vector of doubles.
 */
public final class DoubleVectorType extends TypeToken<Vector<Double>> {

	public DoubleVectorType() {
		super();
	}
}
