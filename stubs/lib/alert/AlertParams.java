// Stand-in for AppCompat's AlertController.AlertParams: what a dialog is built from.
package alert;

import android.content.DialogInterface;

/**
 * Plain fields; AppCompat's AlertParams also has apply() building the dialog.
 */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence[] items;
    public boolean[] checkedItems;
    public boolean isMultiChoice;
    public DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
