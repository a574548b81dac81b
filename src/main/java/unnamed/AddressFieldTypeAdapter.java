/*
 * Gson type adapter that stores each AddressFieldType as a numeric id rather than by name. The
 * write chain and the read switch are mirror tables: the id written for a constant is the case
 * that read turns back into that constant. Turning ids into JSON tokens and back is left to the
 * supplied FieldWriter and FieldIdReader. An id that read does not list comes back as null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.utils.address.AddressFieldType;

public final class AddressFieldTypeAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    /**
     * Turns the JSON token into the id that read switches on.
     */
    private FieldIdReader codeReader;
    /**
     * Emits the id chosen by write.
     */
    private FieldWriter codeWriter;

    public AddressFieldTypeAdapter(FieldIdReader reader, FieldWriter writer) {
        codeReader = reader;
        codeWriter = writer;
    }

    // Each field type is written as its numeric id; unknown values are written as -1.
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null field type becomes JSON null without calling codeWriter.
        if (value == null) {
            writer.nullValue();
        } else {
            // Constants are matched by identity, one per branch; e.g. FLOOR writes 8 and COUNTRY
            // writes 80. A new type needs the same id here and as a case in read. A constant left
            // out of this chain writes -1, which read does not list, so it reads back as null.
            codeWriter.writeId(writer, value == AddressFieldType.GPS_LATITUDE ? 435 : (value == AddressFieldType.UNSTRUCTURED_ADDRESS_PLAIN_TEXT ? 436 : (value == AddressFieldType.GPS_PLACECATEGORY ? 107 : (value == AddressFieldType.PHONE ? 245 : (value == AddressFieldType.GPS_PLACENAME ? 307 : (value == AddressFieldType.EMAIL ? 74 : (value == AddressFieldType.PF_FIRSTNAME ? 181 : (value == AddressFieldType.COMPANY_NATIONAL_ID ? 275 : (value == AddressFieldType.FLOOR ? 8 : (value == AddressFieldType.COMPANY_INACTIVE ? 447 : (value == AddressFieldType.GPS_LONGITUDE ? 220 : (value == AddressFieldType.COMPANY_REG_COM_ID ? 79 : (value == AddressFieldType.COUNTRY ? 80 : (value == AddressFieldType.STREET_TYPE ? 450 : (value == AddressFieldType.COMPANY_VATID ? 186 : (value == AddressFieldType.GPS_PLACETYPE ? 412 : (value == AddressFieldType.PREVIOUS_INVOICE_REFERENCE ? 84 : (value == AddressFieldType.STREET_NAME ? 529 : (value == AddressFieldType.COMPANY_LEGAL_ADDRESS ? 533 : (value == AddressFieldType.COUNTY_CODE ? 454 : (value == AddressFieldType.TRANSPORT_NOTE_REFERENCE ? 87 : (value == AddressFieldType.COMPANY_ID ? 318 : (value == AddressFieldType.COUNTY ? 499 : (value == AddressFieldType.ENTRANCE ? 462 : (value == AddressFieldType.INSTRUCTIONS ? 387 : (value == AddressFieldType.CONTRACT_REFERENCE ? 286 : (value == AddressFieldType.COMPANY_VAT_AT_CASHIN ? 157 : (value == AddressFieldType.COMPANY_PHONE ? 50 : (value == AddressFieldType.PURCHASE_ORDER_REFERENCE ? 362 : (value == AddressFieldType.IS_COMPANY ? 199 : (value == AddressFieldType.COMPANY_VAT_ENABLED ? 54 : (value == AddressFieldType.PF_LASTNAME ? 392 : (value == AddressFieldType.ACCESS_CODE ? 469 : (value == AddressFieldType.NAME ? 364 : (value == AddressFieldType.PREVIOUS_INVOICE_DATE ? 129 : (value == AddressFieldType.COMPANY_NAME ? 20 : (value == AddressFieldType.DELIVERY_LOCATION_CODE ? 543 : (value == AddressFieldType.CITY ? 206 : (value == AddressFieldType.WORKPLACE ? 59 : (value == AddressFieldType.RECEPTION_NOTE_REFERENCE ? 165 : (value == AddressFieldType.PF_CNP ? 545 : (value == AddressFieldType.BUILDING_NO ? 134 : (value == AddressFieldType.DESTINATION_FULLNAME ? 60 : (value == AddressFieldType.HUMAN_READABLE_FULL_ADDRESS ? 473 : (value == AddressFieldType.APARTMENT_NO ? 474 : (value == AddressFieldType.BUILDING_TYPE ? 170 : (value == AddressFieldType.HOUSE_NO ? 480 : (value == AddressFieldType.COUNTRY_CODE ? 172 : -1))))))))))))))))))))))))))))))))))))))))))))))));
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // How a null or malformed token is handled depends on codeReader; this switch only maps
        // ids to constants.
        switch(this.codeReader.readId(reader)) {
            // Cases are in ascending id order. Java rejects duplicate case labels, so two types
            // can never share an id on this side, though the write chain has no such check.
            case 8:
                return AddressFieldType.FLOOR;
            case 20:
                return AddressFieldType.COMPANY_NAME;
            case 50:
                return AddressFieldType.COMPANY_PHONE;
            case 54:
                return AddressFieldType.COMPANY_VAT_ENABLED;
            case 59:
                return AddressFieldType.WORKPLACE;
            case 60:
                return AddressFieldType.DESTINATION_FULLNAME;
            case 74:
                return AddressFieldType.EMAIL;
            case 79:
                return AddressFieldType.COMPANY_REG_COM_ID;
            case 80:
                return AddressFieldType.COUNTRY;
            case 84:
                return AddressFieldType.PREVIOUS_INVOICE_REFERENCE;
            case 87:
                return AddressFieldType.TRANSPORT_NOTE_REFERENCE;
            case 107:
                return AddressFieldType.GPS_PLACECATEGORY;
            case 129:
                return AddressFieldType.PREVIOUS_INVOICE_DATE;
            case 134:
                return AddressFieldType.BUILDING_NO;
            case 157:
                return AddressFieldType.COMPANY_VAT_AT_CASHIN;
            case 165:
                return AddressFieldType.RECEPTION_NOTE_REFERENCE;
            case 170:
                return AddressFieldType.BUILDING_TYPE;
            case 172:
                return AddressFieldType.COUNTRY_CODE;
            case 181:
                return AddressFieldType.PF_FIRSTNAME;
            case 186:
                return AddressFieldType.COMPANY_VATID;
            case 199:
                return AddressFieldType.IS_COMPANY;
            case 206:
                return AddressFieldType.CITY;
            case 220:
                return AddressFieldType.GPS_LONGITUDE;
            case 245:
                return AddressFieldType.PHONE;
            case 275:
                return AddressFieldType.COMPANY_NATIONAL_ID;
            case 286:
                return AddressFieldType.CONTRACT_REFERENCE;
            case 307:
                return AddressFieldType.GPS_PLACENAME;
            case 318:
                return AddressFieldType.COMPANY_ID;
            case 362:
                return AddressFieldType.PURCHASE_ORDER_REFERENCE;
            case 364:
                return AddressFieldType.NAME;
            case 387:
                return AddressFieldType.INSTRUCTIONS;
            case 392:
                return AddressFieldType.PF_LASTNAME;
            case 412:
                return AddressFieldType.GPS_PLACETYPE;
            case 435:
                return AddressFieldType.GPS_LATITUDE;
            case 436:
                return AddressFieldType.UNSTRUCTURED_ADDRESS_PLAIN_TEXT;
            case 447:
                return AddressFieldType.COMPANY_INACTIVE;
            case 450:
                return AddressFieldType.STREET_TYPE;
            case 454:
                return AddressFieldType.COUNTY_CODE;
            case 462:
                return AddressFieldType.ENTRANCE;
            case 469:
                return AddressFieldType.ACCESS_CODE;
            case 473:
                return AddressFieldType.HUMAN_READABLE_FULL_ADDRESS;
            case 474:
                return AddressFieldType.APARTMENT_NO;
            case 480:
                return AddressFieldType.HOUSE_NO;
            case 499:
                return AddressFieldType.COUNTY;
            case 529:
                return AddressFieldType.STREET_NAME;
            case 533:
                return AddressFieldType.COMPANY_LEGAL_ADDRESS;
            case 543:
                return AddressFieldType.DELIVERY_LOCATION_CODE;
            case 545:
                return AddressFieldType.PF_CNP;
            // Any id not listed above, including -1, yields null instead of throwing.
            default:
                return null;
        }
    }
}
