package de.donmanfred;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for DonManfred's DatePickerDialog wrapper, handing on to Android's DatePickerDialog.
 * The picked day raises E_ondateset(year, monthOfYear (0-based), dayOfMonth).
 */
public class DatePickerDialogWrapper extends AbsObjectWrapper<DatePickerDialog> {

    public void Initialize(final BA ba, String eventName, int year, int monthOfYear, int dayOfMonth) {
        final String event = eventName.toLowerCase(BA.cul) + "_ondateset";
        setObject(new DatePickerDialog(ba.context, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int y, int m, int d) {
                ba.raiseEvent(DatePickerDialogWrapper.this, event, y, m, d);
            }
        }, year, monthOfYear, dayOfMonth));
    }

    /** tag names the dialog in the library; a plain dialog needs none. */
    public void show(String tag) {
        getObject().show();
    }
}
