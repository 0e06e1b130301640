/*
 * Callback a host implements to learn that the info dialog's continue button was pressed.
 */
package com.selnenia.justsport.ui.dialogs;

public interface InformDialogInterface {
	void onInfoDialogOkClicked();
}
