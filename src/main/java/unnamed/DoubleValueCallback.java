/*
 * Told of each new number a field takes (ValueSetter).
 */
package unnamed;

interface DoubleValueCallback
{
	void onValueChanged(double value);
}
