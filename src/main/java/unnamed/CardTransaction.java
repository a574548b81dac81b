package unnamed;

import java.sql.Timestamp;

/**
 * Wrapper bean for transaction data.
 */
public final class CardTransaction {
	/**
	 * Id of transaction.
	 */
	public Integer id = null;
	/**
	 * Timestamp of transaction.
	 */
	public Timestamp timestamp = null;
	/**
	 * Description of transaction.
	 */
	public String label = null;
	/**
	 * Transaction amount.
	 */
	public Double amount = null;
	public Double balance = null;
	public String type = null;
	
	/**
	 * @return the rounded transaction amount
	 */
	public final Double getAmount() {
		return Double.valueOf(BelgacomPOS.round(amount.doubleValue()));
	}
}
