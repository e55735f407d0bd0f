/*
 * Reacts to taps on the main screen's menu items, with the item code fixed at construction. Code 0
 * shows a multi-choice list of monitored platforms whose checkboxes reflect and update stored
 * preferences through PlatformChoiceListener. Code 1 asks the user to confirm logout, and any
 * other code explains why notification access is needed. The last two pass their positive button
 * to ConfirmDialogListener with action 1 or 0, which performs the logout or opens system settings.
 */
package app.listeners;

import alert.AlertParams;

import android.view.View;

import com.selledor.app.MainActivity;

import data.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ui.AlertDialogBuilder;
import kotlin.collections.CollectionsKt;

public final class MenuClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                // Copies the platform map into a list once; this one list fixes the order of the
                // names, the checked flags and PlatformChoiceListener's lookups, so a dialog index
                // means the same platform in all three.
                List list = CollectionsKt.toList(AppPreferences.platforms.entrySet());
                // Sized to the list length; the fallback of 10 applies only to iterables that are
                // not collections.
                ArrayList nameList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                // Map platform ids to display names
                for (Map.Entry entry : (List<Map.Entry>) list) {
                    String value = (String) entry.getValue();
                    String displayName;
                    // Known platform ids get a branded label, so "uber_eats" becomes "Uber Eats";
                    // any other value is shown exactly as stored.
                    switch (value) {
                        case "didi_food":
                            displayName = "DiDi Food";
                            break;
                        case "ifood":
                            displayName = "iFood";
                            break;
                        case "rappi":
                            displayName = "Rappi";
                            break;
                        case "uber_eats":
                            displayName = "Uber Eats";
                            break;
                        case "pedidosya":
                            displayName = "PedidosYa";
                            break;
                        case "whatsapp":
                            displayName = "WhatsApp";
                            break;
                        default:
                            displayName = (String) entry.getValue();
                            break;
                    }
                    nameList.add(displayName);
                }
                // The array keeps list order, and the dialog uses that order for its item indices.
                String[] platformNames = (String[]) nameList.toArray(new String[0]);

                ArrayList checkedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Map.Entry entry : (List<Map.Entry>) list) {
                    AppPreferences prefs = mainActivity.prefs;
                    String key = (String) entry.getKey();
                    // Each flag is read from the key "platform_" plus the map key and defaults to
                    // true, so a platform that was never toggled starts checked.
                    checkedList.add(Boolean.valueOf(prefs.sharedPreferences.getBoolean("platform_".concat(key), true)));
                }

                // Unboxes the flags, in the same order, into the primitive array the dialog params
                // take.
                boolean[] checkedItems = new boolean[checkedList.size()];
                int index = 0;
                Iterator it = checkedList.iterator();
                while (it.hasNext()) {
                    checkedItems[index] = ((Boolean) it.next()).booleanValue();
                    index++;
                }

                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                alertDialogBuilder.params.title = "Plataformas a monitorear";
                // Receives the same list instance, so a click at index i writes the preference of
                // the i-th map entry.
                PlatformChoiceListener platformChoiceListener = new PlatformChoiceListener(mainActivity, list);
                AlertParams params = alertDialogBuilder.params;
                params.items = platformNames;
                params.onCheckboxClickListener = platformChoiceListener;
                params.checkedItems = checkedItems;
                params.isMultiChoice = true;
                AlertParams buttonParams = alertDialogBuilder.params;
                buttonParams.positiveButtonText = "Listo";
                // Done has no listener because PlatformChoiceListener has already saved each
                // checkbox change when it was made.
                buttonParams.positiveButtonListener = null;
                alertDialogBuilder.create().show();
                return;

            case 1:
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(mainActivity);
                alertDialogBuilder2.params.title = "Cerrar Sesion";
                alertDialogBuilder2.params.message = "Seguro que quieres cerrar sesion?";
                // Action 1 makes the confirm button clear the session and open the login screen.
                ConfirmDialogListener confirmDialogListener = new ConfirmDialogListener(mainActivity, 1);
                AlertParams params3 = alertDialogBuilder2.params;
                params3.positiveButtonText = "Si";
                params3.positiveButtonListener = confirmDialogListener;
                AlertParams params4 = alertDialogBuilder2.params;
                params4.negativeButtonText = "No";
                // No gets no listener, so declining runs no logout code.
                params4.negativeButtonListener = null;
                alertDialogBuilder2.create().show();
                return;

            default:
                AlertDialogBuilder alertDialogBuilder3 = new AlertDialogBuilder(mainActivity);
                alertDialogBuilder3.params.title = "Acceso a Notificaciones";
                alertDialogBuilder3.params.message = "SelleDor necesita acceso a tus notificaciones para capturar pedidos de Rappi, Uber Eats, DiDi, PedidosYa e iFood.\n\nEn la siguiente pantalla, busca 'SelleDor' y activalo.";
                // Action 0 makes the confirm button open the system notification-listener
                // settings, where the user enables the app.
                ConfirmDialogListener confirmDialogListener2 = new ConfirmDialogListener(mainActivity, 0);
                AlertParams params5 = alertDialogBuilder3.params;
                params5.positiveButtonText = "Ir a Configuracion";
                params5.positiveButtonListener = confirmDialogListener2;
                AlertParams params6 = alertDialogBuilder3.params;
                params6.negativeButtonText = "Cancelar";
                params6.negativeButtonListener = null;
                alertDialogBuilder3.create().show();
                return;
        }
    }
}
