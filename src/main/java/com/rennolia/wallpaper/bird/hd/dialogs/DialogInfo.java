/*
 * Builds a title-less dialog from the dialog layout whose No button closes it. The caller fills in
 * the message through getText and gives the Yes button its action through getButtonYes.
 */
package com.rennolia.wallpaper.bird.hd.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.rennolia.wallpaper.bird.hd.R;

public class DialogInfo extends Dialog {
	
	private Button btn_No, btn_Yes;
	private TextView text;

	public DialogInfo(Activity context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog);
		btn_No = findViewById(R.id.btn_no);
		btn_Yes = findViewById(R.id.btn_yes);
		text = findViewById(R.id.textView1);
		// Only the No button is wired here, so what Yes does is left to whoever holds the dialog.
		btn_No.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dismiss();
			}
		});
	}

	public Button getButtonYes() {
		return btn_Yes;
	}
	
	public TextView getText()
	{
		return text;
	}

}
