/*
 * Persisted user record mapped by ORMLite, holding a login name, a colour, nume_prenume, parola,
 * three cod_autentificare strings and a retur flag, with a database-generated id. Callers fill it
 * through the full constructor or the setters and read it back through getters. lastModified is
 * kept only on the object and not in its table, and getUserGroups builds its list without reading
 * any stored data.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.TableName;

@TableName(value = "useri")
public class User implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Matches the column ORMLite names after the nume_prenume field, so queries can refer to that
     * column through this constant.
     */
    public static final String NUME_PRENUME_FIELD_NAME = "nume_prenume";

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String login_name;

    /**
     * Boxed Integer, so a user can have no colour at all (null), unlike the primitive retur flag,
     * which defaults to false.
     */
    @DatabaseField
    private Integer color;

    @DatabaseField
    private String nume_prenume;

    @DatabaseField
    private String parola;

    @DatabaseField
    private String cod_autentificare1;

    @DatabaseField
    private String cod_autentificare2;

    @DatabaseField
    private String cod_autentificare3;

    @DatabaseField
    private boolean retur;

    /**
     * Not annotated, so ORMLite ignores it; it is still part of Java serialization because it is
     * not transient.
     */
    private Date lastModified;

    /**
     * ORMLite needs this no-argument constructor to create instances from query rows.
     */
    public User() {
    }

    /**
     * Parameter order differs from field order: retur comes fifth, before the three
     * cod_autentificare values, so positional calls must follow this signature.
     */
    public User(String login_name, Integer color, String nume_prenume, String parola, boolean retur, String cod_autentificare1, String cod_autentificare2, String cod_autentificare3) {
        this.login_name = login_name;
        this.color = color;
        this.nume_prenume = nume_prenume;
        this.parola = parola;
        this.cod_autentificare1 = cod_autentificare1;
        this.cod_autentificare2 = cod_autentificare2;
        this.cod_autentificare3 = cod_autentificare3;
        this.retur = retur;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getNume_prenume() {
        return nume_prenume;
    }

    public void setNume_prenume(String nume_prenume) {
        this.nume_prenume = nume_prenume;
    }

    public String getParola() {
        return parola;
    }

    public void setParola(String parola) {
        this.parola = parola;
    }

    public String getCod_autentificare1() {
        return cod_autentificare1;
    }

    public void setCod_autentificare1(String cod_autentificare1) {
        this.cod_autentificare1 = cod_autentificare1;
    }

    public String getCod_autentificare2() {
        return cod_autentificare2;
    }

    public void setCod_autentificare2(String cod_autentificare2) {
        this.cod_autentificare2 = cod_autentificare2;
    }

    public String getCod_autentificare3() {
        return cod_autentificare3;
    }

    public void setCod_autentificare3(String cod_autentificare3) {
        this.cod_autentificare3 = cod_autentificare3;
    }

    public boolean isRetur() {
        return retur;
    }

    public void setRetur(boolean retur) {
        this.retur = retur;
    }

    /**
     * Nothing in this method reads the database or any field, so its result does not depend on
     * this user.
     */
    public List<User_Group> getUserGroups() {
        List<User_Group> res = new ArrayList<User_Group>();
        // Iterates over the freshly created list, so the result is always empty
        for (Iterator<User_Group> iterator = res.iterator(); iterator.hasNext();) {
            User_Group group = iterator.next();
            res.add(group);
        }
        return res;
    }

    /**
     * Prints login_name, nume_prenume, parola and the three cod_autentificare values; id, color,
     * retur and lastModified are left out.
     */
    @Override
    public String toString() {
        return "User{" +
                "login_name='" + login_name + '\'' +
                ", nume_prenume='" + nume_prenume + '\'' +
                ", parola='" + parola + '\'' +
                ", cod_autentificare1='" + cod_autentificare1 + '\'' +
                ", cod_autentificare2='" + cod_autentificare2 + '\'' +
                ", cod_autentificare3='" + cod_autentificare3 + '\'' +
                '}';
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }
}
