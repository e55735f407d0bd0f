// Stand-in for AppCompat's AlertDialog.Builder: hands its params on to the framework's builder.
package ui;

import android.app.AlertDialog;
import android.content.Context;

import alert.AlertParams;

public final class AlertDialogBuilder {
    public final AlertParams params = new AlertParams();
    private final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        AlertParams p = params;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
                .setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        // Items show only in multi-choice mode here; AppCompat shows plain item lists too.
        if (p.isMultiChoice) {
            builder.setMultiChoiceItems(p.items, p.checkedItems, p.onCheckboxClickListener);
        }
        return builder.create();
    }
}
