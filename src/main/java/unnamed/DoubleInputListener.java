/*
 * Keeps an input dialog's number field tied to a target value: text changes, focus loss and commit
 * all run applyValue, while accept and the default action call doClick on the dialog's ok button,
 * so its own listeners decide what confirming does.
 */
package unnamed;

import ro.prinezo.utils.noarch.Validators;

/**
 * Text change listener for double values.
 */
final class DoubleInputListener implements InputDialogCallback {
    private InputField input;
    private Double target;
    private InputDialog dialog;

    DoubleInputListener(InputField input, Double target, InputDialog dialog) {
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
     * Text that Validators.correctDouble rejects is skipped without a message; otherwise the
     * parsed number, the target and the field go to Helpers.access$2300 in that order.
     */
    private void applyValue() {
        String textual = input.valueS;
        if (Validators.correctDouble(textual)) {
            double val = Double.parseDouble(textual);
            Helpers.access$2300(val, target, input);
        }
    }
}
