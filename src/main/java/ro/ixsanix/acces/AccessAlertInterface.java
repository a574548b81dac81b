/*
 * Told of each entry let through a reader: who entered (a user, Agent, or a client, Client),
 * through which reader and when.
 */
package ro.ixsanix.acces;

import java.util.Date;

public interface AccessAlertInterface
{
	void logEntry(Object person, String readerName, Date when);
}
