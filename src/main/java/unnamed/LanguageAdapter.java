/*
 * Translates the Language constants EN, CN and RO to and from numeric token ids 97, 52 and 299,
 * using the FieldWriter on write and the FieldIdReader on read. A null value is written as JSON
 * null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class LanguageAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    public LanguageAdapter(FieldIdReader nameIndex, FieldWriter tokenWriter) {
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
        // Each constant is matched by identity, and a value that is none of the three is sent as
        // -1.
        tokenId = ((o == Language.EN) ? 97 : ((o == Language.CN) ? 52 : ((o == Language.RO) ? 299 : -1)));
        fieldWriter.writeTokenId(w, tokenId);
    }

    @Override public Object read(JsonReader r) throws IOException {
        int tokenId = 0;
        tokenId = nameIndex.readTokenId(r);
        switch (tokenId) {
        case 97: {
            return Language.EN;
        }
        case 52: {
            return Language.CN;
        }
        case 299: {
            return Language.RO;
        }
        default : {
        }
        }
        // Token ids outside the three cases, including -1, give null rather than an exception.
        return null;
    }

    private FieldIdReader nameIndex;
    private FieldWriter tokenWriter;
}
