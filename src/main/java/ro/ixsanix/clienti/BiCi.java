/*
 * A person's identity card (buletin / carte de identitate): series, number, issuing office and the
 * personal numeric code (CNP).
 */
package ro.ixsanix.clienti;

public class BiCi {
	private int id;
	private String seria;
	private String numarul;
	private String sectia;
	private String cnp;

	public BiCi(int id, String seria, String numarul, String sectia, String cnp) {
		this.id = id;
		this.seria = seria;
		this.numarul = numarul;
		this.sectia = sectia;
		this.cnp = cnp;
	}

	public int getId() {
		return id;
	}

	public String getSeria() {
		return seria;
	}

	public String getNumarul() {
		return numarul;
	}

	public String getSectia() {
		return sectia;
	}

	public String getCnp() {
		return cnp;
	}
}
