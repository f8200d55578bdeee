/*
 * Wraps the views of one inflated layout: the constructor files its four given views into the
 * named fields that match kind and leaves every other field null. Only inflate looks views up, and
 * it builds kind 0 from dialog_go_back; other kinds come from callers passing views directly.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import syranor.photoedit.chaprimaker.R;

import util.ViewBinder;

/**
 * One holder for several layouts, picked by kind: 0 the go-back/confirm dialog (dialog_go_back),
 * 1 the add-text dialog, 3 and 4 the list items (views in argument order).
 */
public final class DialogGoBackBinding {
    public final int kind;
    public final View root;
    // Kinds 3 and 4.
    public View second;
    public View third;
    public View fourth;
    public View fifth;
    // Kinds 0 and 1.
    public View titleText;
    public View messageText;
    public View cancelButton;
    public View confirmButton;
    public View editText;
    public View btnOk;
    public View btnClose;

    public DialogGoBackBinding(View root, View view1, View view2, View view3, View view4, int kind) {
        this.root = root;
        this.kind = kind;
        // Any kind other than 0 or 1 takes the default branch, so kinds 3 and 4 share the
        // positional fields.
        switch (kind) {
            case 0:
                this.titleText = view1;
                this.messageText = view2;
                this.cancelButton = view3;
                this.confirmButton = view4;
                break;
            case 1:
                this.btnClose = view1;
                this.btnOk = view2;
                this.editText = view3;
                this.titleText = view4;
                break;
            default:
                this.second = view1;
                this.third = view2;
                this.fourth = view3;
                this.fifth = view4;
                break;
        }
    }

    /**
     * Looks the four views up in title, message, no, yes order and stops at the first absent one.
     */
    public static DialogGoBackBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must install the root itself.
        View view = layoutInflater.inflate(R.layout.dialog_go_back, null, false);
        // id is reassigned before each lookup so that, when one fails, it still holds that view's
        // ID; a missing txtGoBackMessage, for example, reaches the throw with id set to
        // R.id.txtGoBackMessage.
        int id = R.id.txtGoBackTitle;
        View titleText = ViewBinder.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.txtGoBackMessage;
            View messageText = ViewBinder.findChildViewById(view, id);
            if (messageText != null) {
                id = R.id.btnGoBackNo;
                View cancelButton = ViewBinder.findChildViewById(view, id);
                if (cancelButton != null) {
                    id = R.id.btnGoBackYes;
                    View confirmButton = ViewBinder.findChildViewById(view, id);
                    if (confirmButton != null) {
                        return new DialogGoBackBinding(view, titleText, messageText, cancelButton, confirmButton, 0);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public View getRoot() {
        return this.root;
    }
}
