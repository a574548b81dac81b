/*
 * Plain data record made only of public fields, with no behaviour. Numeric fields start at zero
 * and object fields start as null.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

public final class AddressRecord {
    public String code;
    public String street;
    public String city;
    public String county;
    public String postalCode;
    public String phone;
    public String email;
    public String website;
    public double score;
    public int count;
    public int quantity;
    public int index;
    public int limit;
    public int offset;
    public double latitude;
    public double longitude;
    public double altitude;
    public Date createdDate;
    public boolean active;
    public boolean verified;
    public Vector<Integer> ids;
    public int level;
    /**
     * Boxed, so unlike the other numeric fields it can be null.
     */
    public Double weight;
    public AddressExtraDetails extraDetails;
}
