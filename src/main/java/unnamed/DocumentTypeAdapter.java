/*
 * Gson type adapter that stores a document-type enum constant as a numeric id and turns the id
 * back into the constant. Writing and reading go through the injected writer and reader contexts
 * rather than the JsonWriter and JsonReader directly, so those helpers decide the JSON form of the
 * number. The four ids are fixed pairs, and write and read must keep them in step.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.facturi.FacturaEmisaTipDocumentEnum;

public final class DocumentTypeAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    private FieldIdReader readContext;
    private FieldWriter writeContext;

    public DocumentTypeAdapter(FieldIdReader fieldIdReader, FieldWriter fieldWriter) {
        this.readContext = fieldIdReader;
        this.writeContext = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        // Null is written as JSON null without touching the writer context.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // each document type is written as its numeric id, -1 for an unknown one
        this.writeContext.writeId(jsonWriter, object == FacturaEmisaTipDocumentEnum.COMANDA_FERMA ? 219 : (object == FacturaEmisaTipDocumentEnum.AVIZ ? 24 : (object == FacturaEmisaTipDocumentEnum.FACTURA ? 393 : (object == FacturaEmisaTipDocumentEnum.PROFORMA_SAU_OFERTA ? 18 : -1))));
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Any id outside the four known ones reads back as null. That includes the -1 written for
        // an unrecognised constant, so an unknown type does not survive a round trip.
        switch (this.readContext.readId(jsonReader)) {
            case 219: {
                return FacturaEmisaTipDocumentEnum.COMANDA_FERMA;
            }
            case 24: {
                return FacturaEmisaTipDocumentEnum.AVIZ;
            }
            case 393: {
                return FacturaEmisaTipDocumentEnum.FACTURA;
            }
            case 18: {
                return FacturaEmisaTipDocumentEnum.PROFORMA_SAU_OFERTA;
            }
        }
        return null;
    }
}
