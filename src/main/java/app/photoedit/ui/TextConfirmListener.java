/*
 * Confirms the text dialog on the effect screen: it either updates the text sticker being edited
 * or creates a new, centred one. Both paths use EffectActivity.sharedTextItem as the current
 * sticker and effectPaths as the list of placed stickers, matched by id. Empty text keeps the
 * dialog open and shows a toast.
 */
package app.photoedit.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import syranor.photoedit.chaprimaker.EffectActivity;

import binding.DialogGoBackBinding;

public final class TextConfirmListener implements View.OnClickListener {
    public final EffectActivity activity;
    public final DialogGoBackBinding dialogBinding;
    public final Dialog dialog;

    public TextConfirmListener(EffectActivity activity, DialogGoBackBinding dialogBinding, Dialog dialog) {
        this.activity = activity;
        this.dialogBinding = dialogBinding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Only non-empty text proceeds; empty input falls to the toast at the end and leaves the
        // dialog open.
        if (!((EditText) dialogBinding.editText).getText().toString().equalsIgnoreCase("")) {
            this.dialog.dismiss();
            if (activity.isEditingText) {
                activity.isEditingText = false;
                String check_text2 = ((EditText) dialogBinding.editText).getText().toString();
                // The sticker to edit is found by id in effectPaths, and sharedTextItem is pointed
                // at that list entry before it is changed.
                int id = EffectActivity.sharedTextItem.getId();
                for (int i = 0; i < activity.effectPaths.size(); i++) {
                    if (id == ((TextStickerView) activity.effectPaths.get(i)).getId()) {
                        EffectActivity.sharedTextItem = (TextStickerView) activity.effectPaths.get(i);
                        EffectActivity.sharedTextItem.setstring(check_text2);
                        // Colour and font positions are set to their own values so the sticker
                        // applies them again after the text changes, and the colour slider
                        // follows.
                        EffectActivity.sharedTextItem.setColorposition(EffectActivity.sharedTextItem.getColorposition());
                        EffectActivity.sharedTextItem.setfontstyleposition(EffectActivity.sharedTextItem.getfontstyleposition());
                        activity.binding.colorSeekBar.setProgress(EffectActivity.sharedTextItem.getColorposition());
                        // A negative font position skips the typeface lookup, which would fail on
                        // a negative list index.
                        if (EffectActivity.sharedTextItem.getfontstyleposition() >= 0) {
                            EffectActivity.sharedTextItem.textView.setTypeface((Typeface) activity.typefaces.get(EffectActivity.sharedTextItem.getfontstyleposition()));
                        }
                        activity.isEditingText = false;
                        return;
                    }
                }
                // With no matching id, nothing changes beyond isEditingText being cleared.
                return;
            }
            String check_text = ((EditText) dialogBinding.editText).getText().toString();
            TextStickerView textSticker = new TextStickerView(activity, activity);
            EffectActivity.sharedTextItem = textSticker;
            // selectedPos is raised before use, so each new sticker gets a fresh id: 4 becomes 5.
            activity.selectedPos++;
            textSticker.setColorText(-1);
            EffectActivity.sharedTextItem.setId(activity.selectedPos);
            EffectActivity.sharedTextItem.setnum(2);
            EffectActivity.sharedTextItem.setstring("Double Tap To Enter Text");
            if (!check_text.equalsIgnoreCase("")) {
                if (!check_text.equals("")) {
                    EffectActivity.sharedTextItem.setstring(check_text);
                    // -16777216 is opaque black (0xFF000000), replacing the white -1 set above,
                    // together with colour position 100 and font 0.
                    EffectActivity.sharedTextItem.setColorText(-16777216);
                    EffectActivity.sharedTextItem.setColorposition(100);
                    EffectActivity.sharedTextItem.setfontstyleposition(0);
                    EffectActivity.sharedTextItem.textView.setTypeface((Typeface) activity.typefaces.get(0));
                    activity.binding.colorSeekBar.setProgress(EffectActivity.sharedTextItem.getColorposition());
                }
                activity.clearTextStickerFocus();
                activity.binding.textStickerPanel.setVisibility(0);
                activity.clearStickerSelections();
                textSticker.setfontstyleposition(0);
                EffectActivity.sharedTextItem.textView.setTypeface((Typeface) activity.typefaces.get(0));
                textSticker.setColorposition(100);
                activity.binding.colorSeekBar.setProgress(EffectActivity.sharedTextItem.getColorposition());
                // Center the new sticker inside the editor area.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textSticker.getLayoutParams();
                // contrastValue and saturationValue hold the root's width and height, so a root
                // 1080 wide and a sticker 400 wide give a left margin of 340.
                layoutParams.leftMargin = (activity.contrastValue - layoutParams.width) / 2;
                layoutParams.topMargin = (activity.saturationValue - layoutParams.height) / 2;
                textSticker.setLayoutParams(layoutParams);
                activity.binding.root.addView(textSticker);
                // Adding the sticker to effectPaths lets a later edit find it by id.
                activity.effectPaths.add(textSticker);
                // pos and the adapter refresh mark font 0 as the chosen entry in the typeface
                // list.
                activity.pos = EffectActivity.sharedTextItem.getfontstyleposition();
                activity.typefaceAdapter.notifyDataSetChanged();
                textSticker.setOnClickListener(new ActionClickListener(activity, 3, textSticker));
                return;
            }
            return;
        }
        Toast.makeText(activity, "Please Enter Text", Toast.LENGTH_SHORT).show();
    }




}
