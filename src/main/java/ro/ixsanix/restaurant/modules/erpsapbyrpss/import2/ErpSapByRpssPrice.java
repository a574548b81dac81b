/*
 * Holds nine price properties with defaults: five doubles, three strings and one int. toJson
 * writes each property under a numeric id through FieldWriter, and fromJson reads ids from
 * FieldIdReader in any order and dispatches each to its field. The doubles pass through Gson type
 * adapters, while the strings and the int are read straight from the stream. As in the other
 * import types, the two methods and the id reader and writer must agree on every id.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class ErpSapByRpssPrice implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * These defaults stay in place for any property fromJson does not find in the input, so a
     * partial document yields a mix of read and default values.
     */
    private double VALOARE_PRET = 19.82;
    /**
     * NUMITOR and NUMARATOR both start at 0.
     */
    private double NUMITOR = 0;
    private double NUMARATOR = 0;
    private double CURS = 4.95599;
    private double RATA = 4.0;
    private String MONEDA_PRET = "RON";
    private String MONEDA_RATA = "EUR";
    private String UM_RATA = "BUC";
    private int UNITATE_RATA = 1;

    public double getVALOARE_PRET() {
        return VALOARE_PRET;
    }

    public void setVALOARE_PRET(double VALOARE_PRET) {
        this.VALOARE_PRET = VALOARE_PRET;
    }

    public double getNUMITOR() {
        return NUMITOR;
    }

    public void setNUMITOR(double NUMITOR) {
        this.NUMITOR = NUMITOR;
    }

    public double getNUMARATOR() {
        return NUMARATOR;
    }

    public void setNUMARATOR(double NUMARATOR) {
        this.NUMARATOR = NUMARATOR;
    }

    public double getCURS() {
        return CURS;
    }

    public void setCURS(double CURS) {
        this.CURS = CURS;
    }

    public double getRATA() {
        return RATA;
    }

    public void setRATA(double RATA) {
        this.RATA = RATA;
    }

    public String getMONEDA_PRET() {
        return MONEDA_PRET;
    }

    public void setMONEDA_PRET(String MONEDA_PRET) {
        this.MONEDA_PRET = MONEDA_PRET;
    }

    public String getMONEDA_RATA() {
        return MONEDA_RATA;
    }

    public void setMONEDA_RATA(String MONEDA_RATA) {
        this.MONEDA_RATA = MONEDA_RATA;
    }

    public String getUM_RATA() {
        return UM_RATA;
    }

    public void setUM_RATA(String UM_RATA) {
        this.UM_RATA = UM_RATA;
    }

    public int getUNITATE_RATA() {
        return UNITATE_RATA;
    }

    public void setUNITATE_RATA(int UNITATE_RATA) {
        this.UNITATE_RATA = UNITATE_RATA;
    }

    public void toJson(Gson gsonpar, JsonWriter out, FieldWriter fw) throws IOException {
        out.beginObject();
        ErpSapByRpssPrice obj = this;
        fw.writeName(out, 478);
        // Each double is written with the adapter GsonAdapters.adapterFor picks for double.class
        // and the current value. The doubles need no null guard because primitives are never null.
        GsonAdapters.adapterFor(gsonpar, double.class, obj.VALOARE_PRET).write(out, obj.VALOARE_PRET);
        fw.writeName(out, 416);
        GsonAdapters.adapterFor(gsonpar, double.class, obj.NUMITOR).write(out, obj.NUMITOR);
        fw.writeName(out, 69);
        GsonAdapters.adapterFor(gsonpar, double.class, obj.NUMARATOR).write(out, obj.NUMARATOR);
        fw.writeName(out, 289);
        GsonAdapters.adapterFor(gsonpar, double.class, obj.CURS).write(out, obj.CURS);
        fw.writeName(out, 135);
        GsonAdapters.adapterFor(gsonpar, double.class, obj.RATA).write(out, obj.RATA);
        // The guard compares the price with its own String field, which is never the same object,
        // so each of the three string pairs is always written after the doubles.
        if ((Object) obj != obj.MONEDA_PRET) {
            fw.writeName(out, 374);
            out.value(obj.MONEDA_PRET);
        }
        if ((Object) obj != obj.MONEDA_RATA) {
            fw.writeName(out, 411);
            out.value(obj.MONEDA_RATA);
        }
        if ((Object) obj != obj.UM_RATA) {
            fw.writeName(out, 409);
            out.value(obj.UM_RATA);
        }
        // UNITATE_RATA is written as a plain JSON number, 1 for the default.
        fw.writeName(out, 262);
        out.value(Integer.valueOf(obj.UNITATE_RATA));
        out.endObject();
    }

    public void fromJson(Gson gsonpar, JsonReader in, FieldIdReader fr) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            // The switch below matches on the id alone, so the order of properties in the input
            // does not matter.
            int id = fr.readId(in);
            ErpSapByRpssPrice obj = this;
            // Checked before dispatch so each case can consume a null with nextNull instead of
            // parsing it; a value left unread would break the next readId.
            boolean isNull = in.peek() == JsonToken.NULL;
            switch (id) {
                case 69:
                    if (!isNull) {
                        // Reads through the adapter gsonpar returns for Double and unboxes the
                        // result into the primitive field.
                        obj.NUMARATOR = ((Double)gsonpar.getAdapter(Double.class).read(in)).doubleValue();
                        break;
                    } else {
                        // A null leaves the double at its default or earlier value, because the
                        // primitive cannot store null.
                        in.nextNull();
                        break;
                    }
                case 135:
                    if (!isNull) {
                        obj.RATA = ((Double)gsonpar.getAdapter(Double.class).read(in)).doubleValue();
                        break;
                    } else {
                        in.nextNull();
                        break;
                    }
                case 262:
                    if (!isNull) {
                        try {
                            // A fractional or non-numeric value makes nextInt throw
                            // NumberFormatException, which is rethrown as JsonSyntaxException. A
                            // quoted integer such as "3" is accepted.
                            obj.UNITATE_RATA = in.nextInt();
                        } catch (NumberFormatException e) {
                                throw new JsonSyntaxException(e);
                        }

                        break;
                    } else {
                        // As with the doubles, a null only consumes the token and keeps the
                        // current int.
                        in.nextNull();
                        break;
                    }
                case 289:
                    if (!isNull) {
                        obj.CURS = ((Double)gsonpar.getAdapter(Double.class).read(in)).doubleValue();
                        break;
                    } else {
                        in.nextNull();
                        break;
                    }
                case 374:
                    if (!isNull) {
                        // A boolean is stored as the text "true" or "false", and a number is
                        // stored as its text.
                        if (in.peek() != JsonToken.BOOLEAN)
                            obj.MONEDA_PRET = in.nextString();
                        else
                            obj.MONEDA_PRET = Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        // Unlike the numeric fields, a null here replaces the string with null
                        // instead of keeping the default.
                        obj.MONEDA_PRET = null;
                        in.nextNull();
                        break;
                    }
                case 409:
                    if (!isNull) {
                        if (in.peek() != JsonToken.BOOLEAN)
                            obj.UM_RATA = in.nextString();
                        else
                            obj.UM_RATA = Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        obj.UM_RATA = null;
                        in.nextNull();
                        break;
                    }
                case 411:
                    if (!isNull) {
                        if (in.peek() != JsonToken.BOOLEAN)
                            obj.MONEDA_RATA = in.nextString();
                        else
                            obj.MONEDA_RATA = Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        obj.MONEDA_RATA = null;
                        in.nextNull();
                        break;
                    }
                case 416:
                    if (!isNull) {
                        obj.NUMITOR = ((Double)gsonpar.getAdapter(Double.class).read(in)).doubleValue();
                        break;
                    } else {
                        in.nextNull();
                        break;
                    }
                case 478:
                    if (!isNull) {
                        obj.VALOARE_PRET = ((Double)gsonpar.getAdapter(Double.class).read(in)).doubleValue();
                        break;
                    } else {
                        in.nextNull();
                        break;
                    }
                default:
                    // Unknown ids have their whole value skipped, so extra properties in the input
                    // are ignored.
                    in.skipValue();
            }
        }
        in.endObject();
    }
}
