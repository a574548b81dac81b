/*
 * Describes the invoice issued for an order: series, number, an aviz flag, payment details, a
 * canceled flag, the order and invoice UUIDs, and the nested CustomerInvoiceDetails. Like that
 * class, it serializes through numeric field ids with a matching toJson and fromJson pair. The
 * nested details are written and read inside this object under their own id.
 */
package ro.ixsanix.restaurant.modules.livrariordersimport;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;

public class FacturaByOrder implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private String serie;
    private int numar;
    private boolean aviz;
    private String detaliiPlata;
    /**
     * canceled, orderUUID and invoiceUUID have getters but no setters, so outside this package
     * only fromJson can set them.
     */
    boolean canceled;
    String orderUUID;
    String invoiceUUID;
    private CustomerInvoiceDetails customerInvoiceDetails;

    public String getSerie() {
        return serie;
    }

    public int getNumar() {
        return numar;
    }

    public boolean isAviz() {
        return aviz;
    }

    public String getDetaliiPlata() {
        return detaliiPlata;
    }

    public CustomerInvoiceDetails getCustomerInvoiceDetails() {
        return customerInvoiceDetails;
    }

    public void setCustomerInvoiceDetails(CustomerInvoiceDetails customerInvoiceDetails) {
        this.customerInvoiceDetails = customerInvoiceDetails;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public void setNumar(int numar) {
        this.numar = numar;
    }

    public void setAviz(boolean aviz) {
        this.aviz = aviz;
    }

    public void setDetaliiPlata(String detaliiPlata) {
        this.detaliiPlata = detaliiPlata;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String getOrderUUID() {
        return orderUUID;
    }

    public String getInvoiceUUID() {
        return invoiceUUID;
    }

    /**
     * Fields are written in this order: serie, numar, aviz, detaliiPlata, canceled, orderUUID,
     * invoiceUUID, customerInvoiceDetails. numar, aviz and canceled are primitives and always
     * appear.
     */
    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();

        // this object is never the field's value, so every field is written, null or not
        if ((Object) this != this.serie) {
            fieldWriter.writeFieldId(jsonWriter, 547);
            jsonWriter.value(this.serie);
        }

        fieldWriter.writeFieldId(jsonWriter, 57);
        // Boxing selects JsonWriter.value(Number), so 42 is written as the JSON number 42.
        jsonWriter.value(Integer.valueOf(this.numar));
        fieldWriter.writeFieldId(jsonWriter, 5);
        jsonWriter.value(this.aviz);
        if ((Object) this != this.detaliiPlata) {
            fieldWriter.writeFieldId(jsonWriter, 86);
            jsonWriter.value(this.detaliiPlata);
        }
        fieldWriter.writeFieldId(jsonWriter, 19);
        jsonWriter.value(this.canceled);

        if ((Object) this != this.orderUUID) {
            fieldWriter.writeFieldId(jsonWriter, 91);
            jsonWriter.value(this.orderUUID);
        }

        if ((Object) this != this.invoiceUUID) {
            fieldWriter.writeFieldId(jsonWriter, 133);
            jsonWriter.value(this.invoiceUUID);
        }

        if ((Object) this != this.customerInvoiceDetails) {
            fieldWriter.writeFieldId(jsonWriter, 225);
            // The adapter comes from GsonAdapters for the declared class and the current value,
            // and it writes the nested object's own field-id object here.
            GsonAdapters.getTypeAdapter(gson, CustomerInvoiceDetails.class, this.customerInvoiceDetails).write(jsonWriter, this.customerInvoiceDetails);
        }

        jsonWriter.endObject();
    }

    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 547: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.serie = jsonReader.nextString();
                        } else {
                            this.serie = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.serie = null;
                        jsonReader.nextNull();
                    }
                    break;
                }
                case 57: {
                    if (notNull) {
                        try {
                            // nextInt also accepts a quoted integer such as "42". A value like
                            // 12.5 raises NumberFormatException, which is rethrown as Gson's
                            // JsonSyntaxException so callers see one parse-error type.
                            this.numar = jsonReader.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // A JSON null leaves numar at its previous value; the same holds for aviz
                        // and canceled.
                        jsonReader.nextNull();
                    }
                    break;
                }
                case 5: {
                    if (notNull) {
                        this.aviz = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                    }
                    break;
                }
                case 86: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.detaliiPlata = jsonReader.nextString();
                        } else {
                            this.detaliiPlata = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.detaliiPlata = null;
                        jsonReader.nextNull();
                    }
                    break;
                }
                case 19: {
                    if (notNull) {
                        this.canceled = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 91: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.orderUUID = jsonReader.nextString();
                        } else {
                            this.orderUUID = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.orderUUID = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 133: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.invoiceUUID = jsonReader.nextString();
                        } else {
                            this.invoiceUUID = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.invoiceUUID = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 225: {
                    if (notNull) {
                        // Read with Gson's registered adapter for CustomerInvoiceDetails, which
                        // has to accept the format the GsonAdapters writer produced in toJson.
                        this.customerInvoiceDetails = (CustomerInvoiceDetails) gson.getAdapter(CustomerInvoiceDetails.class).read(jsonReader);
                    } else {
                        this.customerInvoiceDetails = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                default:
                    // Unknown ids are skipped whole, nested values included.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }
}
