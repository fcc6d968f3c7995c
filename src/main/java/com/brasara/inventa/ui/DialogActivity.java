/*
 * Base activity that gives each subclass one error dialog handler and one question dialog handler,
 * both bound to itself.
 */
package com.brasara.inventa.ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class DialogActivity extends AppCompatActivity {
	public final ErrorDialogHandler errorDialogHandler = new ErrorDialogHandler(this);
	public final QuestionDialogHandler questionDialogHandler = new QuestionDialogHandler(this);
}
