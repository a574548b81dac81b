/*
 * Encodes the three ItemProperty constants as single numeric token ids through the FieldWriter and
 * decodes them back through the FieldIdReader, rather than as objects. The mapping is the same in
 * both directions: PRICES is 192, AVAILABLE_IN_THIS_ROLE is 10 and WEIGHT_MODIFIER is 479.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ItemPropertyAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    public ItemPropertyAdapter(FieldIdReader nameIndex, FieldWriter tokenWriter) {
        this.nameIndex = nameIndex;
        this.tokenWriter = tokenWriter;
    }

    @Override public void write(JsonWriter w, Object o) throws IOException {
        if (o == null) {
            w.nullValue();
            return;
        }
        FieldWriter fieldWriter = tokenWriter;
        int tokenId = 0;
        // Constants are matched by identity. Any other non-null value falls through to -1, which
        // read does not recognise.
        tokenId = ((o == ItemProperty.PRICES) ? 192 : ((o == ItemProperty.AVAILABLE_IN_THIS_ROLE) ? 10 : ((o == ItemProperty.WEIGHT_MODIFIER) ? 479 : -1)));
        fieldWriter.writeTokenId(w, tokenId);
    }

    @Override public Object read(JsonReader r) throws IOException {
        int tokenId = 0;
        tokenId = nameIndex.readTokenId(r);
        switch (tokenId) {
        case 192: {
            return ItemProperty.PRICES;
        }
        case 10: {
            return ItemProperty.AVAILABLE_IN_THIS_ROLE;
        }
        case 479: {
            return ItemProperty.WEIGHT_MODIFIER;
        }
        default : {
        }
        }
        // Any unrecognised token id, including -1, decodes to null.
        return null;
    }

    private FieldIdReader nameIndex;
    private FieldWriter tokenWriter;
}
