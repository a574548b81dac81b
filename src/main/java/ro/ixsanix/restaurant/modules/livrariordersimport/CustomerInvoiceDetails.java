/*
 * Holds a customer's invoicing details (fiscal id, name, registration number, bank, IBAN, fiscal
 * address, city, county, country, phone, email) plus a completed flag. It converts them to and
 * from JSON with Gson's streaming writer and reader, keying each property by a numeric id instead
 * of its name. toJson writes every field under its id through the FieldWriter. fromJson reads ids
 * through the FieldIdReader and dispatches on them in a switch. The ids in both methods must match
 * one-to-one for a value to survive a round trip.
 */
package ro.ixsanix.restaurant.modules.livrariordersimport;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIdReader;
import unnamed.FieldWriter;

/**
 * Every string field starts as null and completed starts as false until a setter or fromJson
 * assigns them.
 */
public class CustomerInvoiceDetails implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private String fiscalId, customerName;
    private boolean completed;

    private String regNo, bank, iban, fiscalAddress, city, county, country, phone, email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFiscalId() {
        return fiscalId;
    }

    public void setFiscalId(String fiscalId) {
        this.fiscalId = fiscalId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getFiscalAddress() {
        return fiscalAddress;
    }

    public void setFiscalAddress(String fiscalAddress) {
        this.fiscalAddress = fiscalAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }



    /**
     * Writes one JSON object in a fixed order: fiscalId, customerName, completed, regNo, bank,
     * iban, fiscalAddress, city, county, country, phone, email. A null string is passed to value()
     * as it is. The gson argument is not used here.
     */
    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();

        // this object is never the field's value, so every field is written, null or not
        if ((Object) this != this.fiscalId) {
            // 476 is the id for fiscalId; the matching case in fromJson must use the same number.
            fieldWriter.writeFieldId(jsonWriter, 476);
            jsonWriter.value(this.fiscalId);
        }

        if ((Object) this != this.customerName) {
            fieldWriter.writeFieldId(jsonWriter, 291);
            jsonWriter.value(this.customerName);
        }

        // completed is a primitive, so it is written unconditionally, as true or false.
        fieldWriter.writeFieldId(jsonWriter, 288);
        jsonWriter.value(this.completed);

        if ((Object) this != this.regNo) {
            fieldWriter.writeFieldId(jsonWriter, 403);
            jsonWriter.value(this.regNo);
        }

        if ((Object) this != this.bank) {
            fieldWriter.writeFieldId(jsonWriter, 277);
            jsonWriter.value(this.bank);
        }

        if ((Object) this != this.iban) {
            fieldWriter.writeFieldId(jsonWriter, 425);
            jsonWriter.value(this.iban);
        }

        if ((Object) this != this.fiscalAddress) {
            fieldWriter.writeFieldId(jsonWriter, 360);
            jsonWriter.value(this.fiscalAddress);
        }

        if ((Object) this != this.city) {
            fieldWriter.writeFieldId(jsonWriter, 174);
            jsonWriter.value(this.city);
        }

        if ((Object) this != this.county) {
            fieldWriter.writeFieldId(jsonWriter, 271);
            jsonWriter.value(this.county);
        }

        if ((Object) this != this.country) {
            fieldWriter.writeFieldId(jsonWriter, 342);
            jsonWriter.value(this.country);
        }

        if ((Object) this != this.phone) {
            fieldWriter.writeFieldId(jsonWriter, 423);
            jsonWriter.value(this.phone);
        }

        if ((Object) this != this.email) {
            fieldWriter.writeFieldId(jsonWriter, 317);
            jsonWriter.value(this.email);
        }

        jsonWriter.endObject();
    }

    /**
     * Fills this existing instance from one JSON object. Ids may arrive in any order. A field
     * whose id is absent keeps its current value. An id seen twice ends with the last value read.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            // The FieldIdReader consumes the property name and turns it into the numeric id that
            // the cases below switch on.
            int fieldId = fieldIdReader.readFieldId(jsonReader);
            // Peeked once before dispatch. Each branch must consume exactly one value, either with
            // a next* call or nextNull, or the following readFieldId would land in the middle of a
            // value.
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 476: {
                    if (notNull) {
                        // String fields also accept a JSON boolean, stored as its text, e.g. true
                        // becomes "true". nextString also returns numbers as text, so 12345
                        // becomes "12345".
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.fiscalId = jsonReader.nextString();
                        } else {
                            this.fiscalId = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        // An explicit JSON null clears the string field, unlike an absent id,
                        // which leaves it untouched.
                        this.fiscalId = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 291: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.customerName = jsonReader.nextString();
                        } else {
                            this.customerName = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.customerName = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 288: {
                    if (notNull) {
                        // Read through Gson's Boolean adapter and unboxed. A JSON null cannot be
                        // stored in the primitive, so the null branch only consumes the token and
                        // completed keeps its previous value.
                        this.completed = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 403: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.regNo = jsonReader.nextString();
                        } else {
                            this.regNo = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.regNo = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 277: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.bank = jsonReader.nextString();
                        } else {
                            this.bank = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.bank = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 425: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.iban = jsonReader.nextString();
                        } else {
                            this.iban = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.iban = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 360: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.fiscalAddress = jsonReader.nextString();
                        } else {
                            this.fiscalAddress = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.fiscalAddress = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 174: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.city = jsonReader.nextString();
                        } else {
                            this.city = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.city = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 271: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.county = jsonReader.nextString();
                        } else {
                            this.county = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.county = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 342: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.country = jsonReader.nextString();
                        } else {
                            this.country = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.country = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 423: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.phone = jsonReader.nextString();
                        } else {
                            this.phone = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.phone = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 317: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.email = jsonReader.nextString();
                        } else {
                            this.email = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.email = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                // Unknown ids are skipped with skipValue, which also consumes whole nested objects
                // or arrays, so extra fields in the input do not break parsing.
                default:
                    jsonReader.skipValue();
            }
        }

        // Must match the beginObject above; it throws if the reader is not at the end of this
        // object.
        jsonReader.endObject();
    }
}
