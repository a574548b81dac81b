/*
 * Turns a device reply, already split into string fields, into a fiscal result. One field is an
 * error code. Three fields are a code, a status and an amount. Any other count only has its tail
 * fields joined and parsed as a number. Any exception is printed and leaves amount at 0 and
 * response unset.
 */
package unnamed;

public final class FiscalResponse extends DeviceResponse {
    public double amount;
    public ErrorCode response;

    public FiscalResponse(String[] aString, boolean arg) {
        super(arg);

        try {
            if (aString.length > 0) {
                String status;
                if (aString.length == 1) {
                    status = aString[0];
                    response = ErrorCode.fromCode(status);
                    System.out.println("TOTAL RESPONSE : ERR CODE : " + status + " Translation " + response.roText);
                } else if (aString.length == 3) {
                    // A leading "0" means success and sets response to null. The amount is stored
                    // only when the status is D, e.g. {"0","X","5"} leaves amount at 0.
                    if (aString[0].equalsIgnoreCase("0")) {
                        response = null;
                        status = aString[1];
                        Double amount = MathUtils.round(Double.parseDouble(aString[2]), 2);
                        System.out.println("TotalResponse : status = " + status + " amount = " + amount);
                        if (status.equalsIgnoreCase("D")) {
                            this.amount = amount;
                        }
                    } else {
                        // Any other first field is treated as an error code, and amount stays 0.
                        ErrorCode errCode = ErrorCode.fromCode(aString[0]);
                        System.out.println("TOTAL RESPONSE : ERR CODE : " + errCode.name() + " Translation " + errCode.roText);
                        response = errCode;
                    }
                } else {
                    String first = aString[0];
                    char firstChar = first.charAt(0);
                    String[] arr = new String[aString.length - 1];
                    System.arraycopy(aString, 1, arr, 0, aString.length - 1);
                    String text = String.join("", arr);
                    if (!text.isEmpty()) {
                        double value = Double.parseDouble(text);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
