/*
 * Told of what happens in an input dialog's field: the text changed (its new length), Enter
 * accepted it, the field lost the focus, its value was committed, the default action ran.
 */
package unnamed;

interface InputDialogCallback
{
	void onTextChanged(int newLen);

	void onAccept();

	void onFocusLost();

	void onCommit();

	void onDefaultAction();
}
