/*
 * Pairs an integer code with a value of any type.
 */
package unnamed;

public final class CodedValue {
    public int code;
    public Object value;

    public CodedValue(int code, Object value) {
        super();
        this.code = code;
        this.value = value;
    }
}
