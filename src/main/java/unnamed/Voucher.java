/*
 * Plain data holder for a voucher with a validity window, a rate, a reference, a control sum and a
 * UUID token.
 */
package unnamed;

import java.util.Date;
import java.util.UUID;

public final class Voucher
{

	public Date      startDate;
	public Date      endDate;
	public Date      lastUpdated;
	public double    rate;
	public String    reference;
	public int       controlSum;
	public UUID      token;

	public Voucher (){}
	/**
	 * Sets every field, including controlSum and lastUpdated.
	 */
	public Voucher (int controlSum , Date startDate , Date endDate , Date lastUpdated , double rate , String reference , UUID token)
	{
		this.controlSum = controlSum;
		this.startDate = startDate;
		this.endDate = endDate;
		this.lastUpdated = lastUpdated;
		this.rate = rate;
		this.reference = reference;
		this.token = token;
	}

	/**
	 * Leaves lastUpdated null and controlSum at 0, for callers that only know the window, rate,
	 * reference and token.
	 */
	public Voucher (Date startDate , Date endDate , double rate , String reference , UUID token)
	{
		this.startDate = startDate;
		this.endDate = endDate;
		this.rate = rate;
		this.reference = reference;
		this.token = token;
	}

	/** A voucher issued by the sale screen: id, value, unique id and when it was used (null until then). */
	public int id;
	public double value;
	public UUID uniqueId;
	public Date consumedAt;
}
