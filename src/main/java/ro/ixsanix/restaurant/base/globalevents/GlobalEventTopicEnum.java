/*
 * The topics global events are recorded under (table global_events, column topic).
 */
package ro.ixsanix.restaurant.base.globalevents;

public enum GlobalEventTopicEnum
{
	SALES,
	STOCKS
}
