/*
 * Ties an input dialog's number field to a target value: text changes, focus loss and commit each
 * run applyValue, while accept and the default action call doClick on the dialog's ok button so
 * confirming goes through that button's listeners.
 */
package unnamed;

import ro.prinezo.utils.noarch.Validators;

/**
 * Text change listener for double values.
 */
final class DoubleValueListener implements InputDialogCallback {
    private InputField input;
    private Double target;
    private InputDialog dialog;

    DoubleValueListener(InputField input, Double target, InputDialog dialog) {
        this.input = input;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(int newLen) {
        applyValue();
    }

    @Override
    public void onAccept() {
        dialog.ok.doClick();
    }

    @Override
    public void onFocusLost() {
        applyValue();
    }

    @Override
    public void onCommit() {
        applyValue();
    }

    @Override
    public void onDefaultAction() {
        dialog.ok.doClick();
    }

    /**
     * Invalid text per Validators.correctDouble is silently skipped; valid text is parsed and
     * passed to Helpers.access$2300 as target first, then the number, then the field.
     */
    private void applyValue() {
        String textual = input.valueS;
        if (Validators.correctDouble(textual)) {
            double val = Double.parseDouble(textual);
            Helpers.access$2300(target, val, input);
        }
    }
}
