// Stand-in for Licenser's LicenserDialog (com.marcoscg:licenser is not served here): a real
// AlertDialog titled with the notice title, showing the library's name and URL, its licence's name
// and the licence text, with one positive button.
package com.marcoscg.licenser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class LicenserDialog {

    private final Context context;
    private String noticeTitle;
    private Library library;
    private int positiveTextId;
    private DialogInterface.OnClickListener positiveListener;

    public LicenserDialog(Context context) {
        this.context = context;
    }

    public LicenserDialog setCustomNoticeTitle(String title) {
        this.noticeTitle = title;
        return this;
    }

    public LicenserDialog setLibrary(Library library) {
        this.library = library;
        return this;
    }

    public LicenserDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.positiveTextId = textId;
        this.positiveListener = listener;
        return this;
    }

    public void show() {
        String message = library.getName() + "\n"
                + library.getUrl() + "\n\n"
                + library.getLicense().getLicenseName() + "\n\n"
                + library.getLicense().getLicenseText();

        new AlertDialog.Builder(context)
                .setTitle(noticeTitle)
                .setMessage(message)
                .setPositiveButton(positiveTextId, positiveListener)
                .show();
    }
}
