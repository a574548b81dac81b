/*
 * Where data is synchronised from: address, user, password, account and the checksum of what was
 * last taken.
 */
package unnamed;

public final class SyncSource
{
	public String url;
	public String user;
	public String password;
	public String account;
	public String checksum;
}
