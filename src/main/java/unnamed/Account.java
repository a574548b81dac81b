/*
 * A card account of the cash kiosk: the card holder, the card, and the balances by value type
 * ("public" is the money on the card, AccountValueTypes.ALL the others); credit is what the card
 * may still spend (see CashKiosk.prepareAccount).
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;

public final class Account {
	public Integer userId = null;
	public Integer groupId = null;
	public String name = null;
	public String casId = null;
	public String cardNumber = null;
	public double credit = 0.0d;
	public Hashtable<String, Double> values = new Hashtable<String, Double>();
	public Map<String, Double []> limits = null;

	/**
	 * @return the balance of the type, null when the account has none
	 */
	public final Double getValue(String type) {
		return values.get(type);
	}

	public final void setValue(String type, double value) {
		values.put(type, Double.valueOf(value));
	}
}
