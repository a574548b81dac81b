/*
 * On each new double value, stores the value into the target field first. It then passes the
 * previous value, the new value and the target to AddressDao.access$2300.
 */
package unnamed;

final class ValueSetter implements DoubleValueCallback {
	private Double previous;
	private InputField target;
	ValueSetter(InputField target, Double previous) {
		this.target = target;
		this.previous = previous;
	}
	@Override public final void onValueChanged(double arg0) {
		this.target.setValue(arg0);
		AddressDao.access$2300(this.previous, arg0, this.target);
	}
}
