/*
 * What a global event records (table global_events, column operation_type): a settlement closes
 * what was recorded on its topic up to its time.
 */
package ro.ixsanix.restaurant.base.globalevents;

public enum GlobalEventOperationTypeEnum
{
	SETTLEMENT
}
