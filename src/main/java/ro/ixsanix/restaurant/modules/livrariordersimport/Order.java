/*
 * Holds one imported order (customer contact strings, delivery and payment text fields, lists of
 * items, payments, invoices and fiscal receipts, a discount and two flags) and converts it to and
 * from a JSON object whose keys are numeric field ids. toJson calls the FieldWriter with a field's
 * id before writing each value, and fromJson gets each key's id from the FieldIdReader and
 * dispatches on it in a switch, so both methods must use the same id for each field. Nested lists
 * go through the list adapter classes in both directions. The transient fields are in-memory state
 * that neither JSON method reads or writes.
 */
package ro.ixsanix.restaurant.modules.livrariordersimport;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FacturaByOrderListAdapter;
import unnamed.FiscalReceiptInfoListAdapter;
import unnamed.ItemListAdapter;
import unnamed.OrderPaymentListAdapter;
import unnamed.TipPlata;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

/**
 * The JSON methods cover exactly the 26 non-transient fields, and each id in toJson has a matching
 * case in fromJson. A field added to one method needs the same id in the other.
 */
public class Order implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private String cod_fiscal;
    /**
     * Has no setter, so outside the constructor-free defaults it only gets a value through
     * fromJson (id 321).
     */
    private String revenueCode;

    public String getRevenueCode() {
        return this.revenueCode;
    }

    public boolean isProtocol() {
        return this.protocol;
    }

    public void setProtocol(boolean protocol) {
        this.protocol = protocol;
    }

    public String getOperatorEmail() {
        return this.operatorEmail;
    }

    public void setOperatorEmail(String operatorEmail) {
        this.operatorEmail = operatorEmail;
    }

    public String getCod_fiscal() {
        return this.cod_fiscal;
    }

    public void setCod_fiscal(String cod_fiscal) {
        this.cod_fiscal = cod_fiscal;
    }

    /**
     * May return null: the field starts null and fromJson stores null when the JSON holds null, so
     * callers that unbox it must check first.
     */
    public Double getGlobal_discount() {
        return this.global_discount;
    }

    public void setGlobal_discount(Double global_discount) {
        this.global_discount = global_discount;
    }

    public String getOrderUUID() {
        return this.orderUUID;
    }

    public void setOrderUUID(String orderUUID) {
        this.orderUUID = orderUUID;
    }

    /**
     * Starts as an empty list, but fromJson replaces it with null when the JSON value is null, so
     * callers cannot rely on a non-null result.
     */
    public List<FacturaByOrder> getAssociatedInvoices() {
        return this.associatedInvoices;
    }

    public void setAssociatedInvoices(List<FacturaByOrder> list) {
        this.associatedInvoices = list;
    }

    /**
     * Same rule as the invoices: empty by default, null after reading a JSON null.
     */
    public List<FiscalReceiptInfo> getFiscalReceiptInfos() {
        return this.fiscalReceiptInfos;
    }

    public void setFiscalReceiptInfos(List<FiscalReceiptInfo> list) {
        this.fiscalReceiptInfos = list;
    }

    public String getClient_address() {
        return this.client_address;
    }

    public void setClient_address(String client_address) {
        this.client_address = client_address;
    }

    public String getClient_email() {
        return this.client_email;
    }

    public void setClient_email(String client_email) {
        this.client_email = client_email;
    }

    public String getClient_first_name() {
        return this.client_first_name;
    }

    public void setClient_first_name(String client_first_name) {
        this.client_first_name = client_first_name;
    }

    public String getClient_phone() {
        return this.client_phone;
    }

    public void setClient_phone(String client_phone) {
        this.client_phone = client_phone;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the stored reference; it is null until setItems or fromJson assigns a list.
     */
    public List<Item> getItems() {
        return this.items;
    }

    public void setItems(List list) {
        this.items = list;
    }

    public String getPickup_payment() {
        return this.pickup_payment;
    }

    public void setPickup_payment(String pickup_payment) {
        this.pickup_payment = pickup_payment;
    }

    public String getRetrieved_at() {
        return this.retrieved_at;
    }

    public void setRetrieved_at(String retrieved_at) {
        this.retrieved_at = retrieved_at;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Primitive, so it defaults to false and a JSON null in fromJson leaves its current value in
     * place.
     */
    private boolean protocol;
    public String getPaymentDate() {
        return this.paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    private String client_first_name;

    private String client_email;

    private String client_phone;

    private String client_address;

    private String retrieved_at;

    private String source;

    private String pickup_payment;

    private String remarks;

    private String paymentDate;

    /**
     * Kept as text even where a yes/no value is meant: fromJson turns a JSON boolean here into the
     * string "true" or "false".
     */
    private String include_tableware;

    private String payment_details;

    private String deliveryDate;

    private String deliveryInterval;

    private String operatorEmail;

    private String orderUUID;

    /**
     * An empty list rather than null, so an order read from JSON that lacks id 28 still has a
     * usable list.
     */
    private List<FacturaByOrder> associatedInvoices = new ArrayList();

    private List<FiscalReceiptInfo> fiscalReceiptInfos = new ArrayList();

    /**
     * Transient, so Java serialization skips it; it is also left out of toJson and fromJson and
     * lives only in memory.
     */
    private transient String origin;

    private Double global_discount;
    /**
     * Transient like origin, and not part of the JSON form either, so a copy read back from JSON
     * has it null.
     */
    private transient Date dateadded;

    /**
     * Null by default, unlike the invoice and receipt lists, until set or read from id 298.
     */
    private List<Item> items;

    /**
     * Defaults to 0; fromJson keeps the old value when the JSON holds null, since a long cannot
     * store null.
     */
    private long id;

    private String type;

    /**
     * Null by default; fromJson fills it from id 178 through OrderPaymentListAdapter.
     */
    private List<OrderPayment> payments;

    public List<OrderPayment> getPayments() {
        return this.payments;
    }

    public void setPayments(List<OrderPayment> list) {
        this.payments = list;
    }

    public String getOrigin() {
        return this.origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getInclude_tableware() {
        return this.include_tableware;
    }

    public void setInclude_tableware(String include_tableware) {
        this.include_tableware = include_tableware;
    }

    public String getPayment_details() {
        return this.payment_details;
    }

    public void setPayment_details(String payment_details) {
        this.payment_details = payment_details;
    }

    public Date getDateadded() {
        return this.dateadded;
    }

    public void setDateadded(Date date) {
        this.dateadded = date;
    }

    public String getDeliveryDate() {
        return this.deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryInterval() {
        return this.deliveryInterval;
    }

    public void setDeliveryInterval(String deliveryInterval) {
        this.deliveryInterval = deliveryInterval;
    }

    /**
     * Transient and outside the JSON form; the payment type derived for this order stays on this
     * instance only.
     */
    private transient TipPlata tipPlataRequestedByPaymentDetails;

    /**
     * Transient text that goes with the field above; it is not written or read by the JSON
     * methods.
     */
    private transient String tipPlataRequestedByPaymentDetailsERROR;
    public TipPlata getTipPlataRequestedByPaymentDetails() {
        return this.tipPlataRequestedByPaymentDetails;
    }

    public void setTipPlataRequestedByPaymentDetails(TipPlata tipPlata) {
        this.tipPlataRequestedByPaymentDetails = tipPlata;
    }

    public String getTipPlataRequestedByPaymentDetailsERROR() {
        return this.tipPlataRequestedByPaymentDetailsERROR;
    }

    public void setTipPlataRequestedByPaymentDetailsERROR(String tipPlataRequestedByPaymentDetailsERROR) {
        this.tipPlataRequestedByPaymentDetailsERROR = tipPlataRequestedByPaymentDetailsERROR;
    }

    /**
     * Has no accessors in this class; it is set only by fromJson (id 495) and written by toJson.
     */
    private boolean activeOrder;

    /**
     * The order of the write calls below sets the key order in the output object; fromJson does
     * not depend on that order because it dispatches on each id as it arrives.
     */
    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        {
            jsonWriter.beginObject();
            {
                fieldWriter.writeFieldId(jsonWriter, 148);
                // The primitive id is boxed so it can be passed to the Gson adapter lookup as a
                // value of type long.
                Long boxedId = Long.valueOf(Order.this.id);
                GsonAdapters.adapt(gson, long.class, boxedId).write(jsonWriter, boxedId);
            }
            // a reference comparison against this is always true, so these fields are always written
            if ((Object) Order.this != Order.this.type) {
                // Null strings are handed to JsonWriter.value as they are; fromJson maps a JSON
                // null back to a null field.
                fieldWriter.writeFieldId(jsonWriter, 406);
                jsonWriter.value(Order.this.type);
            }
            if ((Object) Order.this != Order.this.client_first_name) {
                fieldWriter.writeFieldId(jsonWriter, 194);
                jsonWriter.value(Order.this.client_first_name);
            }
            if ((Object) Order.this != Order.this.client_email) {
                fieldWriter.writeFieldId(jsonWriter, 49);
                jsonWriter.value(Order.this.client_email);
            }
            if ((Object) Order.this != Order.this.client_phone) {
                fieldWriter.writeFieldId(jsonWriter, 153);
                jsonWriter.value(Order.this.client_phone);
            }
            if ((Object) Order.this != Order.this.client_address) {
                fieldWriter.writeFieldId(jsonWriter, 453);
                jsonWriter.value(Order.this.client_address);
            }
            if ((Object) Order.this != Order.this.retrieved_at) {
                fieldWriter.writeFieldId(jsonWriter, 34);
                jsonWriter.value(Order.this.retrieved_at);
            }
            if ((Object) Order.this != Order.this.source) {
                fieldWriter.writeFieldId(jsonWriter, 345);
                jsonWriter.value(Order.this.source);
            }
            if ((Object) Order.this != Order.this.pickup_payment) {
                fieldWriter.writeFieldId(jsonWriter, 62);
                jsonWriter.value(Order.this.pickup_payment);
            }
            if ((Object) Order.this != Order.this.remarks) {
                fieldWriter.writeFieldId(jsonWriter, 266);
                jsonWriter.value(Order.this.remarks);
            }
            if ((Object) Order.this != Order.this.paymentDate) {
                fieldWriter.writeFieldId(jsonWriter, 402);
                jsonWriter.value(Order.this.paymentDate);
            }
            if ((Object) Order.this != Order.this.include_tableware) {
                fieldWriter.writeFieldId(jsonWriter, 338);
                jsonWriter.value(Order.this.include_tableware);
            }
            if ((Object) Order.this != Order.this.payment_details) {
                fieldWriter.writeFieldId(jsonWriter, 106);
                jsonWriter.value(Order.this.payment_details);
            }
            if ((Object) Order.this != Order.this.deliveryDate) {
                fieldWriter.writeFieldId(jsonWriter, 190);
                jsonWriter.value(Order.this.deliveryDate);
            }
            if ((Object) Order.this != Order.this.deliveryInterval) {
                fieldWriter.writeFieldId(jsonWriter, 270);
                jsonWriter.value(Order.this.deliveryInterval);
            }
            if ((Object) Order.this != Order.this.operatorEmail) {
                fieldWriter.writeFieldId(jsonWriter, 76);
                jsonWriter.value(Order.this.operatorEmail);
            }
            if ((Object) Order.this != Order.this.cod_fiscal) {
                fieldWriter.writeFieldId(jsonWriter, 259);
                jsonWriter.value(Order.this.cod_fiscal);
            }
            if ((Object) Order.this != Order.this.orderUUID) {
                fieldWriter.writeFieldId(jsonWriter, 91);
                jsonWriter.value(Order.this.orderUUID);
            }
            // The whole list goes through ItemListAdapter, the same adapter fromJson uses for id
            // 298, so element encoding matches on both sides.
            if (Order.this != Order.this.items) {
                fieldWriter.writeFieldId(jsonWriter, 298);
                GsonAdapters.adapt(gson, new ItemListAdapter(),
                        Order.this.items).write(jsonWriter, Order.this.items);
            }
            if (Order.this != Order.this.payments) {
                fieldWriter.writeFieldId(jsonWriter, 178);
                GsonAdapters.adapt(gson, new OrderPaymentListAdapter(),
                        Order.this.payments).write(jsonWriter, Order.this.payments);
            }
            {
                // Primitive flags have no null case, so they are written without any guard as JSON
                // booleans.
                fieldWriter.writeFieldId(jsonWriter, 492);
                jsonWriter.value(Order.this.protocol);
            }
            {
                fieldWriter.writeFieldId(jsonWriter, 495);
                jsonWriter.value(Order.this.activeOrder);
            }
            if ((Object) Order.this != Order.this.global_discount) {
                fieldWriter.writeFieldId(jsonWriter, 359);
                // Written through Gson's adapter for Double, which fromJson also uses for id 359.
                GsonAdapters.adapt(gson, Double.class,
                        Order.this.global_discount).write(jsonWriter, Order.this.global_discount);
            }
            if ((Object) Order.this != Order.this.revenueCode) {
                fieldWriter.writeFieldId(jsonWriter, 321);
                jsonWriter.value(Order.this.revenueCode);
            }
            // Both nested lists here start empty, so a fresh order writes them as empty arrays
            // through their adapters.
            if (Order.this != Order.this.associatedInvoices) {
                fieldWriter.writeFieldId(jsonWriter, 28);
                GsonAdapters.adapt(gson, new FacturaByOrderListAdapter(),
                        Order.this.associatedInvoices).write(jsonWriter, Order.this.associatedInvoices);
            }
            if (Order.this != Order.this.fiscalReceiptInfos) {
                fieldWriter.writeFieldId(jsonWriter, 37);
                GsonAdapters.adapt(gson, new FiscalReceiptInfoListAdapter(),
                        Order.this.fiscalReceiptInfos).write(jsonWriter, Order.this.fiscalReceiptInfos);
            }
            // Closes the object opened at the start; every branch above writes a complete name and
            // value before this.
            jsonWriter.endObject();
        }
    }

    /**
     * Fields whose ids do not appear in the input keep their current values, so reading into a new
     * Order leaves defaults: empty invoice and receipt lists, null items and payments, id 0 and
     * both flags false.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The id must be read before the value is peeked, since peek then looks at the value
            // that belongs to this key.
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            // Checked once per key; every null branch still calls nextNull to consume the null,
            // otherwise the next readFieldId would land on that value instead of a key.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (readFieldId) {
                case 28:
                    if (!hasValue) {
                        Order.this.associatedInvoices = null;
                        jsonReader.nextNull();
                        break;
                    }
                    // Replaces the list as a whole rather than adding to the existing one.
                    Order.this.associatedInvoices = (List)gson
                            .getAdapter(new FacturaByOrderListAdapter()).read(jsonReader);
                    break;
                case 34:
                    if (!hasValue) {
                        Order.this.retrieved_at = null;
                        jsonReader.nextNull();
                        break;
                    }
                    // String fields take a boolean token as text, so true becomes "true"; other
                    // scalars go through nextString, which returns a number's text, so 42 becomes
                    // "42".
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.retrieved_at = jsonReader.nextString();
                        break;
                    }
                    Order.this.retrieved_at = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 37:
                    if (!hasValue) {
                        Order.this.fiscalReceiptInfos = null;
                        jsonReader.nextNull();
                        break;
                    }
                    Order.this.fiscalReceiptInfos = (List)gson
                            .getAdapter(new FiscalReceiptInfoListAdapter()).read(jsonReader);
                    break;
                case 49:
                    if (!hasValue) {
                        Order.this.client_email = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.client_email = jsonReader.nextString();
                        break;
                    }
                    Order.this.client_email = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 62:
                    if (!hasValue) {
                        Order.this.pickup_payment = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.pickup_payment = jsonReader.nextString();
                        break;
                    }
                    Order.this.pickup_payment = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 76:
                    if (!hasValue) {
                        Order.this.operatorEmail = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.operatorEmail = jsonReader.nextString();
                        break;
                    }
                    Order.this.operatorEmail = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 91:
                    if (!hasValue) {
                        Order.this.orderUUID = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.orderUUID = jsonReader.nextString();
                        break;
                    }
                    Order.this.orderUUID = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 106:
                    if (!hasValue) {
                        Order.this.payment_details = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.payment_details = jsonReader.nextString();
                        break;
                    }
                    Order.this.payment_details = Boolean.toString(jsonReader.nextBoolean());
                    break;
                // For the primitive id a JSON null is consumed and ignored, so the id stays as it
                // was.
                case 148:
                    if (!hasValue) {
                        jsonReader.nextNull();
                        break;
                    }
                    // Read through Gson's Long adapter and unboxed; for a value of 17 the field
                    // becomes 17.
                    Order.this.id = ((Long)gson.getAdapter(Long.class).read(jsonReader))
                            .longValue();
                    break;
                case 153:
                    if (!hasValue) {
                        Order.this.client_phone = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.client_phone = jsonReader.nextString();
                        break;
                    }
                    Order.this.client_phone = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 178:
                    if (!hasValue) {
                        Order.this.payments = null;
                        jsonReader.nextNull();
                        break;
                    }
                    Order.this.payments = (List)gson
                            .getAdapter(new OrderPaymentListAdapter()).read(jsonReader);
                    break;
                case 190:
                    if (!hasValue) {
                        Order.this.deliveryDate = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.deliveryDate = jsonReader.nextString();
                        break;
                    }
                    Order.this.deliveryDate = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 194:
                    if (!hasValue) {
                        Order.this.client_first_name = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.client_first_name = jsonReader.nextString();
                        break;
                    }
                    Order.this.client_first_name = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 259:
                    if (!hasValue) {
                        Order.this.cod_fiscal = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.cod_fiscal = jsonReader.nextString();
                        break;
                    }
                    Order.this.cod_fiscal = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 266:
                    if (!hasValue) {
                        Order.this.remarks = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.remarks = jsonReader.nextString();
                        break;
                    }
                    Order.this.remarks = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 270:
                    if (!hasValue) {
                        Order.this.deliveryInterval = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.deliveryInterval = jsonReader.nextString();
                        break;
                    }
                    Order.this.deliveryInterval = Boolean.toString(jsonReader.nextBoolean());
                    break;
                // A JSON null clears the item list to null rather than to an empty list.
                case 298:
                    if (!hasValue) {
                        Order.this.items = null;
                        jsonReader.nextNull();
                        break;
                    }
                    Order.this.items = (List)gson
                            .getAdapter(new ItemListAdapter()).read(jsonReader);
                    break;
                case 321:
                    if (!hasValue) {
                        Order.this.revenueCode = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.revenueCode = jsonReader.nextString();
                        break;
                    }
                    Order.this.revenueCode = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 338:
                    if (!hasValue) {
                        Order.this.include_tableware = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.include_tableware = jsonReader.nextString();
                        break;
                    }
                    Order.this.include_tableware = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 345:
                    if (!hasValue) {
                        Order.this.source = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.source = jsonReader.nextString();
                        break;
                    }
                    Order.this.source = Boolean.toString(jsonReader.nextBoolean());
                    break;
                // The discount is boxed, so unlike the flags and id a JSON null does reset it to
                // null.
                case 359:
                    if (!hasValue) {
                        Order.this.global_discount = null;
                        jsonReader.nextNull();
                        break;
                    }
                    Order.this.global_discount = (Double)gson
                            .getAdapter(Double.class).read(jsonReader);
                    break;
                case 402:
                    if (!hasValue) {
                        Order.this.paymentDate = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.paymentDate = jsonReader.nextString();
                        break;
                    }
                    Order.this.paymentDate = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 406:
                    if (!hasValue) {
                        Order.this.type = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.type = jsonReader.nextString();
                        break;
                    }
                    Order.this.type = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 453:
                    if (!hasValue) {
                        Order.this.client_address = null;
                        jsonReader.nextNull();
                        break;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        Order.this.client_address = jsonReader.nextString();
                        break;
                    }
                    Order.this.client_address = Boolean.toString(jsonReader.nextBoolean());
                    break;
                // As with id 148, a JSON null leaves the primitive flag unchanged instead of
                // resetting it.
                case 492:
                    if (!hasValue) {
                        jsonReader.nextNull();
                        break;
                    }
                    // Gson's Boolean adapter reads the value, which is unboxed into the primitive
                    // field.
                    Order.this.protocol = ((Boolean)gson.getAdapter(Boolean.class)
                            .read(jsonReader)).booleanValue();
                    break;
                case 495:
                    if (!hasValue) {
                        jsonReader.nextNull();
                        break;
                    }
                    Order.this.activeOrder = ((Boolean)gson.getAdapter(Boolean.class)
                            .read(jsonReader)).booleanValue();
                    break;
                // Ids with no case are skipped whole, including objects and arrays, so extra keys
                // in the input do not stop the read.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace; the loop above stops only when no keys remain in the object.
        jsonReader.endObject();
    }
}
