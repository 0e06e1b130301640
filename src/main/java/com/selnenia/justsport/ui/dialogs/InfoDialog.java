/*
 * Shows a non-cancelable message dialog with one continue button. The message travels in the
 * arguments bundle under ARG_MESSAGE and is written into description after ButterKnife binds the
 * layout. Pressing the button notifies an InformDialogInterface listener, if set, then dismisses.
 * The listener comes from the constructor, or from onAttach when the host context implements the
 * interface, and onDetach clears it.
 */
package com.selnenia.justsport.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnenia.justsport.R;

public class InfoDialog extends DialogFragment {

	@BindView(R.id.btnContinue)
	public Button proceed;

	@BindView(R.id.tvDescription)
	public TextView description;

	public InformDialogInterface dialogInterface = null;

	public final String ARG_MESSAGE = "ARG_MESSAGE";

	public InfoDialog() { }

	/**
	 * Only the message goes into the arguments; the listener lives in a field. A dialog rebuilt
	 * through the no-arg constructor keeps its text but gets a listener only from onAttach.
	 */
	public InfoDialog(String message, InformDialogInterface dialogInterface) {
		this.dialogInterface = dialogInterface;

		Bundle args = new Bundle();
		args.putString(ARG_MESSAGE, message);
		setArguments(args);
	}

	public static InfoDialog newInstance(String message,
										 InformDialogInterface dialogInterface) {
		return new InfoDialog(message, dialogInterface);
	}

	/**
	 * Leaves dialogInterface null unless the host context implements InformDialogInterface.
	 */
	public static InfoDialog newInstance(String message) {
		InfoDialog infoDialog = new InfoDialog();

		Bundle args = new Bundle();
		args.putString(infoDialog.ARG_MESSAGE, message);
		infoDialog.setArguments(args);

		return infoDialog;
	}

	public int getLayoutId() {
		return R.layout.info_dialog;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Runs after the constructor, so a host implementing the interface replaces a listener
		// passed in.
		if (context instanceof InformDialogInterface) {
			dialogInterface = (InformDialogInterface) context;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
							 Bundle savedInstanceState) {

		// A transparent window lets the layout's own background show. The dialog is
		// non-cancelable, so the button is the only way to close it.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setCancelable(false);
		View view = inflater.inflate(getLayoutId(), container);
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Arguments are null when the bare no-arg constructor is used, and the layout text is then
		// left as it is.
		if (getArguments() != null)
			description.setText(getArguments().getString(ARG_MESSAGE));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		dialogInterface = null;
	}

	@OnClick(R.id.btnContinue)
	public void onProceed(View v) {
		// The listener runs before dismiss, while the dialog is still attached.
		if (dialogInterface != null) {
			dialogInterface.onInfoDialogOkClicked();
		}
		dismiss();
	}
}
