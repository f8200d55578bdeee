/*
 * Handles taps on tiles in the photo editor's pick lists. Each TileClickListener stores an
 * adapter, a view holder, a position and a kind, and onClick uses the kind to choose a handler.
 * Kinds 0 to 9 cast the adapter to ImageListAdapter and read shared state from its
 * EditPhotoActivity. Depending on act.isLoadingHair, such a tap either adds a free-standing
 * 450-pixel sticker or places and updates a face-anchored overlay, using landmark points and
 * per-overlay flags on the activity. Every other kind, including the 10 set by the second
 * constructor, treats the tap as a thumbnail tap in a MyImageActivity and may open
 * PreviewActivity.
 */
package app.photoedit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.photoedit.callback.StickerCallback;
import effects.FaceLandmark;
import recycler.BaseViewHolder;
import recycler.TileAdapter;
import sticker.PhotoTileView;
import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.MyImageActivity;
import syranor.photoedit.chaprimaker.PreviewActivity;
import syranor.photoedit.chaprimaker.R;

public final class TileClickListener implements View.OnClickListener {

    /**
     * Selects which click handler {@link #onClick} runs.
     */
    public final int kind;
    /**
     * The tapped list's adapter. Each handler casts it to ImageListAdapter or ThumbnailAdapter
     * according to kind, so a listener built with the wrong adapter for its kind throws
     * ClassCastException on the first click, not at construction.
     */
    public final TileAdapter holder;
    /**
     * Adapter index captured when the listener is built. It indexes adapter.items,
     * act.eyelensDisplayFiles (kind 4) or act.allImages (thumbnail kind), so each of these lists
     * must hold more than position entries when the tap arrives.
     */
    public final int position;
    /**
     * View holder of the tapped tile. Like holder, it is cast per kind (ItemViewHolder,
     * ThumbnailViewHolder, PanelHolder and so on) to reach the container whose background shows
     * the pressed state.
     */
    public final BaseViewHolder owner;

    /**
     * General constructor. The caller picks kind, so kind must match the concrete adapter and
     * holder types that the chosen branch of onClick casts to.
     */
    public TileClickListener(TileAdapter holder, int position, BaseViewHolder owner, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
        this.owner = owner;
    }

    /**
     * Thumbnail constructor. It fixes kind to 10, which no numbered case matches, so onClick takes
     * the default branch. Note that owner comes before position here, the reverse of the other
     * constructor.
     */
    public TileClickListener(ThumbnailAdapter holder, ViewBindingHolder owner, int position) {
        this.kind = 10;
        this.holder = holder;
        this.owner = owner;
        this.position = position;
    }

    /**
     * Dispatches on kind. Cases 0 to 7 are inline, cases 8 and 9 delegate to placeTopTile and
     * placeBottomTile, and anything else is a thumbnail tap. Each case returns, so no case falls
     * through to the next.
     */
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ImageListAdapter adapter = (ImageListAdapter) this.holder;
                ItemViewHolder holder = (ItemViewHolder) this.owner;

                // The selection index is recorded on the adapter first, before any view work, so
                // it is set even if a later decode or cast fails.
                adapter.selectedPosition = position;
                // The pressed background is set on this tile's own container directly, not through
                // an adapter refresh.
                holder.binding.container.setBackgroundResource(R.drawable.image_bg_press);

                EditPhotoActivity act = adapter.activity;
                // With isLoadingHair false the tap adds a new movable sticker. With it true the
                // tap places a face-anchored overlay once and then swaps that overlay's image on
                // each later tap.
                if (!act.isLoadingHair) {
                    // Called while selectedStickerView still refers to the previous view, before
                    // the assignment below replaces it.
                    act.clearSelection();
                    act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                    // decodeFile returns null when the path cannot be decoded, so a bad path
                    // yields an empty sticker rather than an exception.
                    act.selectedStickerView.setImageBitmap(BitmapFactory.decodeFile((String) adapter.items.get(position)));

                    // A fixed 450 by 450 square. Integer division keeps both margins whole. With
                    // selectedHairIndex 1080 and selectedChainIndex 1500, leftMargin is 540 - 225
                    // = 315 and topMargin is (1500 - 450) / 2 = 525, which centres the square on
                    // (540, 750).
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(450, 450);
                    layoutParams.leftMargin = act.selectedHairIndex / 2 - layoutParams.width / 2;
                    layoutParams.topMargin = (act.selectedChainIndex - layoutParams.height) / 2;

                    act.selectedStickerView.setLayoutParams(layoutParams);
                    act.binding.stickerContainer.addView(act.selectedStickerView);
                    // Only free-standing stickers are raised and activated. Overlays created in
                    // the other branch are added without either call, so they keep the order in
                    // which they were added.
                    act.selectedStickerView.bringToFront();
                    act.selectedStickerView.activate();
                } else {
                    // isLoadingBeard acts as a create-once guard. Once it is set, later taps skip
                    // creation and only reach the image-swap loop below.
                    if (!act.isLoadingBeard) {
                        PointF eyelensPoint = act.mouthLeft.point;
                        float x = eyelensPoint.x;
                        float y = eyelensPoint.y;
                        PointF gogglesPoint = act.mouthRight.point;
                        float x1 = gogglesPoint.x;
                        // This is the midpoint y of the two landmark points, moved up by 1.2 times
                        // their x gap. With eyelens at (100, 300) and goggles at (200, 310) it
                        // gives 305 - 120 = 185, which is used as the centre y.
                        float topY = (y + gogglesPoint.y) * 0.5f + -(x1 - x) * 1.2f;
                        // The horizontal centre comes from the nose base alone, not from the two landmark
                        // points.
                        float centerX = act.placedFace.getLandmark(FaceLandmark.NOSE_BASE).point.x;

                        // The new view is flagged isBeard before it joins the container, and the
                        // swap loop finds it by that flag.
                        act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                        // The activity flag is set together with the view flag, so a second tap
                        // does not create a second beard view.
                        act.selectedStickerView.isBeard = true;
                        act.isLoadingBeard = true;

                        Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                        act.selectedStickerView.setImageBitmap(bitmap);

                        // The side length is the touchX - touchY difference scaled by 1.35. With
                        // touchX 500 and touchY 200 this gives 405. The (int) cast truncates
                        // toward zero, and a difference of zero or less gives a size of zero or
                        // less.
                        int itemSize = (int) ((act.touchX - act.touchY) * 1.35f);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                        // Both margins subtract half the side, so (centerX, topY) becomes the
                        // square's centre. With centerX 500 and side 405, leftMargin is 500 - 202
                        // = 298.
                        layoutParams.leftMargin = (int) (centerX - layoutParams.width / 2);
                        layoutParams.topMargin = (int) (topY - layoutParams.height / 2);

                        // The overlay is rotated by the negative of placedFace.angle. This is the
                        // rotation the view has when it is added; any later change is made
                        // elsewhere.
                        act.selectedStickerView.setRotation(-act.placedFace.angle);
                        act.selectedStickerView.setLayoutParams(layoutParams);
                        // Overlays use RelativeLayout.LayoutParams, while the free-standing branch
                        // uses FrameLayout.LayoutParams.
                        act.binding.stickerContainer.addView(act.selectedStickerView);
                    }

                    // Apply selected image to overlay stickers
                    Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                    // Decoding again here means every beard view in the container gets the chosen
                    // image, both one created just above and one from an earlier tap.
                    // setSelectedColor(0) is applied each time the image changes. The try block
                    // catches the ClassCastException from any child that is not a PhotoTileView,
                    // so the loop logs it and moves on to the next child.
                    for (int i = 0; i < act.binding.stickerContainer.getChildCount(); i++) {
                        try {
                            PhotoTileView stickerView = (PhotoTileView) act.binding.stickerContainer.getChildAt(i);
                            if (stickerView.isBeard) {
                                stickerView.setImageBitmap(bitmap);
                                stickerView.setSelectedColor(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Runs after either branch, so it follows every tap handled by cases 0 to 7.
                adapter.placeBottomTileStub();
                return;
            }
            // Same free-standing path as case 0, but the overlay path places the view flagged
            // isEarrings, guarded by isLoadingEarrings, from the leftEye and rightEye points.
            case 1: {
                ImageListAdapter adapter = (ImageListAdapter) this.holder;
                ThumbnailViewHolder holder = (ThumbnailViewHolder) this.owner;

                adapter.selectedPosition = position;
                holder.binding.container.setBackgroundResource(R.drawable.image_bg_press);

                EditPhotoActivity act = adapter.activity;
                if (!act.isLoadingHair) {
                    act.clearSelection();
                    act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                    act.selectedStickerView.setImageBitmap(BitmapFactory.decodeFile((String) adapter.items.get(position)));

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(450, 450);
                    layoutParams.leftMargin = act.selectedHairIndex / 2 - layoutParams.width / 2;
                    layoutParams.topMargin = (act.selectedChainIndex - layoutParams.height) / 2;

                    act.selectedStickerView.setLayoutParams(layoutParams);
                    act.binding.stickerContainer.addView(act.selectedStickerView);
                    act.selectedStickerView.bringToFront();
                    act.selectedStickerView.activate();
                } else {
                    // While isLoadingEarrings is set, no new view is made and only the swap loop
                    // runs.
                    if (!act.isLoadingEarrings) {
                        PointF hairPoint = act.leftEye.point;
                        float x = hairPoint.x;
                        float y = hairPoint.y;
                        PointF chainPoint = act.rightEye.point;
                        float x1 = chainPoint.x;
                        float y1 = chainPoint.y;

                        act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                        act.selectedStickerView.isEarrings = true;
                        act.isLoadingEarrings = true;

                        Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                        act.selectedStickerView.setImageBitmap(bitmap);

                        // The side is the same touchX - touchY difference as the beard's, but
                        // scaled by 1.25. With a difference of 300 that is 375.
                        int itemSize = (int) ((act.touchX - act.touchY) * 1.25f);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                        // The centre x is the eyes' mean x shifted by 1.2 times their y gap. With
                        // leftEye (400, 600) and rightEye (520, 610) that is 460 + 12 = 472, so
                        // with side 375 leftMargin is 472 - 187 = 285.
                        layoutParams.leftMargin = (int) ((x + x1) * 0.5f + (y1 - y) * 1.2f - layoutParams.width / 2);
                        // Using 0.47 instead of 0.5 puts the centre at 94% of the eyes' mean y,
                        // then 1.2 times the x gap higher. With the same points that is 568.7 -
                        // 144 = 424.7, so topMargin is (int)(424.7 - 187) = 237.
                        layoutParams.topMargin = (int) ((y + y1) * 0.47f + -(x1 - x) * 1.2f - layoutParams.height / 2);

                        act.selectedStickerView.setRotation(-act.placedFace.angle);
                        act.selectedStickerView.setLayoutParams(layoutParams);
                        act.binding.stickerContainer.addView(act.selectedStickerView);
                    }

                    // Apply selected image to overlay stickers
                    Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                    // Updates every isEarrings child with the newly decoded image, so repeat taps
                    // change the picture of the existing overlay instead of adding one.
                    for (int i = 0; i < act.binding.stickerContainer.getChildCount(); i++) {
                        try {
                            PhotoTileView stickerView = (PhotoTileView) act.binding.stickerContainer.getChildAt(i);
                            if (stickerView.isEarrings) {
                                stickerView.setImageBitmap(bitmap);
                                stickerView.setSelectedColor(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                adapter.placeBottomTileStub();
                return;
            }
            // Tattoo variant. Its size comes from previousY and previousX instead of touchX and
            // touchY, and it is positioned from the nose base and mouthBottom.
            case 2: {
                ImageListAdapter adapter = (ImageListAdapter) this.holder;
                OverlayViewHolder holder = (OverlayViewHolder) this.owner;

                adapter.selectedPosition = position;
                holder.binding.container.setBackgroundResource(R.drawable.image_bg_press);

                EditPhotoActivity act = adapter.activity;
                if (!act.isLoadingHair) {
                    act.clearSelection();
                    act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                    act.selectedStickerView.setImageBitmap(BitmapFactory.decodeFile((String) adapter.items.get(position)));

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(450, 450);
                    layoutParams.leftMargin = act.selectedHairIndex / 2 - layoutParams.width / 2;
                    layoutParams.topMargin = (act.selectedChainIndex - layoutParams.height) / 2;

                    act.selectedStickerView.setLayoutParams(layoutParams);
                    act.binding.stickerContainer.addView(act.selectedStickerView);
                    act.selectedStickerView.bringToFront();
                    act.selectedStickerView.activate();
                } else {
                    // isLoadingTattoo limits the container to one tattoo view made through this
                    // path.
                    if (!act.isLoadingTattoo) {
                        float x = act.placedFace.getLandmark(FaceLandmark.NOSE_BASE).point.x;
                        // The centre x is the nose base's x. topY is 10 px below mouthBottom's y and
                        // is used as the top edge, not the centre.
                        float topY = act.mouthBottom.point.y + 10.0f;

                        act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                        act.selectedStickerView.isTattoo = true;
                        act.isLoadingTattoo = true;

                        Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                        act.selectedStickerView.setImageBitmap(bitmap);

                        // With previousY 700 and previousX 400, the side is (int)(300 * 1.35) =
                        // 405.
                        int itemSize = (int) ((act.previousY - act.previousX) * 1.35f);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                        layoutParams.leftMargin = (int) (x - layoutParams.width / 2);
                        // topMargin is topY as is, with no half-height subtraction. With
                        // mouthBottom y 820, the top edge sits at 830.
                        layoutParams.topMargin = (int) topY;

                        // Unlike most overlay branches, no rotation is set here, so this view
                        // stays upright whatever placedFace.angle is.
                        act.selectedStickerView.setLayoutParams(layoutParams);
                        act.binding.stickerContainer.addView(act.selectedStickerView);
                    }

                    // Apply selected image to overlay stickers
                    Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                    // Swaps the image on every isTattoo child. Non-PhotoTileView children are
                    // logged and skipped.
                    for (int i = 0; i < act.binding.stickerContainer.getChildCount(); i++) {
                        try {
                            PhotoTileView stickerView = (PhotoTileView) act.binding.stickerContainer.getChildAt(i);
                            if (stickerView.isTattoo) {
                                stickerView.setImageBitmap(bitmap);
                                stickerView.setSelectedColor(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                adapter.placeBottomTileStub();
                return;
            }
            // Creates up to two overlays in one tap, one flagged isScarf on leftEar and one
            // flagged isHeadbend on rightEar. Each has its own create-once flag.
            case 3: {
                ImageListAdapter adapter = (ImageListAdapter) this.holder;
                PanelHolder holder = (PanelHolder) this.owner;

                adapter.selectedPosition = position;
                holder.binding.container.setBackgroundResource(R.drawable.image_bg_press);

                EditPhotoActivity act = adapter.activity;
                if (!act.isLoadingHair) {
                    act.clearSelection();
                    act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                    act.selectedStickerView.setImageBitmap(BitmapFactory.decodeFile((String) adapter.items.get(position)));

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(450, 450);
                    layoutParams.leftMargin = act.selectedHairIndex / 2 - layoutParams.width / 2;
                    layoutParams.topMargin = (act.selectedChainIndex - layoutParams.height) / 2;

                    act.selectedStickerView.setLayoutParams(layoutParams);
                    act.binding.stickerContainer.addView(act.selectedStickerView);
                    act.selectedStickerView.bringToFront();
                    act.selectedStickerView.activate();
                } else {
                    // The scarf and headbend checks are independent, so if only one flag is
                    // already set, only the other view is created.
                    if (!act.isLoadingScarf) {
                        act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                        act.selectedStickerView.isScarf = true;
                        act.isLoadingScarf = true;

                        Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                        act.selectedStickerView.setImageBitmap(bitmap);

                        // Sized from selectedGogglesIndex scaled by 1.1, not from touch values.
                        // With selectedGogglesIndex 170 the side is 187.
                        int itemSize = (int) (act.selectedGogglesIndex * 1.1f);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                        layoutParams.leftMargin = (int) (act.leftEar.point.x - layoutParams.width / 2);
                        // Sides of 187 or less are lifted 13 px above the ear's y. Larger sides
                        // start at the ear's y. For example, 170 * 1.1 gives 187 and is lifted,
                        // while 171 * 1.1 = 188.1 gives 188 and is not. Only leftMargin is
                        // centred; the top edge is anchored near the ear.
                        if (itemSize <= 187) {
                            layoutParams.topMargin = (int) (act.leftEar.point.y - 13.0f);
                        } else {
                            layoutParams.topMargin = (int) act.leftEar.point.y;
                        }

                        act.selectedStickerView.setRotation(-act.placedFace.angle);
                        act.selectedStickerView.setLayoutParams(layoutParams);
                        act.binding.stickerContainer.addView(act.selectedStickerView);
                    }

                    // This check runs even when the scarf was just created above, so a first tap
                    // with both flags clear adds two views, and selectedStickerView ends up
                    // referring to the headbend.
                    if (!act.isLoadingHeadbend) {
                        act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                        act.selectedStickerView.isHeadbend = true;
                        act.isLoadingHeadbend = true;

                        Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                        act.selectedStickerView.setImageBitmap(bitmap);

                        int itemSize = (int) (act.selectedGogglesIndex * 1.1f);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                        // The headbend anchors on rightEar instead of leftEar,
                        // with the same size and lift rule.
                        layoutParams.leftMargin = (int) (act.rightEar.point.x - layoutParams.width / 2);
                        // Same 187 threshold and 13 px lift as the scarf, applied to rightEar's y.
                        if (itemSize <= 187) {
                            layoutParams.topMargin = (int) (act.rightEar.point.y - 13.0f);
                        } else {
                            layoutParams.topMargin = (int) act.rightEar.point.y;
                        }

                        act.selectedStickerView.setRotation(-act.placedFace.angle);
                        act.selectedStickerView.setLayoutParams(layoutParams);
                        act.binding.stickerContainer.addView(act.selectedStickerView);
                    }

                    // Apply selected image to overlay stickers, mirrored for the headbend one
                    Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                    // Scarf children get the decoded bitmap as is. Each headbend child gets its
                    // own horizontally mirrored copy made with a -1 x scale, so the two overlays
                    // face opposite ways. If the file does not decode, bitmap is null, and
                    // getWidth throws inside the try; the error is logged and that child keeps its
                    // old image.
                    for (int i = 0; i < act.binding.stickerContainer.getChildCount(); i++) {
                        try {
                            PhotoTileView stickerView = (PhotoTileView) act.binding.stickerContainer.getChildAt(i);
                            if (stickerView.isScarf || stickerView.isHeadbend) {
                                if (stickerView.isHeadbend) {
                                    Matrix matrix = new Matrix();
                                    // preScale(-1, 1) flips across the vertical axis. createBitmap
                                    // then builds a new bitmap of the same width and height with
                                    // that flip, with filtering off.
                                    matrix.preScale(-1.0f, 1.0f);
                                    stickerView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false));
                                    stickerView.setSelectedColor(0);
                                } else {
                                    stickerView.setImageBitmap(bitmap);
                                    stickerView.setSelectedColor(0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                adapter.placeBottomTileStub();
                return;
            }
            // Eye-overlay variant. It places isEyelens on leftEye and isGoggles on rightEye, and
            // its overlay images come from act.eyelensDisplayFiles rather than adapter.items.
            case 4: {
                ImageListAdapter adapter = (ImageListAdapter) this.holder;
                PanelViewHolder holder = (PanelViewHolder) this.owner;

                adapter.selectedPosition = position;
                holder.binding.container.setBackgroundResource(R.drawable.image_bg_press);

                EditPhotoActivity act = adapter.activity;
                if (!act.isLoadingHair) {
                    act.clearSelection();
                    act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                    // The free-standing branch here still decodes from adapter.items, while the
                    // overlay branch below uses eyelensDisplayFiles at the same position, so the
                    // two lists are expected to line up by index.
                    act.selectedStickerView.setImageBitmap(BitmapFactory.decodeFile((String) adapter.items.get(position)));

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(450, 450);
                    layoutParams.leftMargin = act.selectedHairIndex / 2 - layoutParams.width / 2;
                    layoutParams.topMargin = (act.selectedChainIndex - layoutParams.height) / 2;

                    act.selectedStickerView.setLayoutParams(layoutParams);
                    act.binding.stickerContainer.addView(act.selectedStickerView);
                    act.selectedStickerView.bringToFront();
                    act.selectedStickerView.activate();
                } else {
                    // As in case 3, both overlay checks are independent, so one tap can add both
                    // eye views.
                    if (!act.isLoadingEyelens) {
                        act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                        act.selectedStickerView.isEyelens = true;
                        act.isLoadingEyelens = true;

                        Bitmap bitmap = BitmapFactory.decodeFile((String) act.eyelensDisplayFiles.get(position));
                        act.selectedStickerView.setImageBitmap(bitmap);

                        // A square with side selectedGogglesIndex, centred on leftEye's
                        // point. The goggles view below uses the same size, centred on
                        // rightEye's point.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(act.selectedGogglesIndex, act.selectedGogglesIndex);
                        // With selectedGogglesIndex 120 and leftEye at (400, 600), the margins are
                        // 400 - 60 = 340 and 600 - 60 = 540, so the square is centred on the eye.
                        layoutParams.leftMargin = (int) (act.leftEye.point.x - layoutParams.width / 2);
                        layoutParams.topMargin = (int) (act.leftEye.point.y - layoutParams.height / 2);

                        act.selectedStickerView.setRotation(-act.placedFace.angle);
                        act.selectedStickerView.setLayoutParams(layoutParams);
                        act.binding.stickerContainer.addView(act.selectedStickerView);
                    }

                    if (!act.isLoadingGoggles) {
                        act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                        act.selectedStickerView.isGoggles = true;
                        act.isLoadingGoggles = true;

                        Bitmap bitmap = BitmapFactory.decodeFile((String) act.eyelensDisplayFiles.get(position));
                        act.selectedStickerView.setImageBitmap(bitmap);

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(act.selectedGogglesIndex, act.selectedGogglesIndex);
                        // Same size and centring as the eyelens view, on rightEye instead.
                        layoutParams.leftMargin = (int) (act.rightEye.point.x - layoutParams.width / 2);
                        layoutParams.topMargin = (int) (act.rightEye.point.y - layoutParams.height / 2);

                        act.selectedStickerView.setRotation(-act.placedFace.angle);
                        act.selectedStickerView.setLayoutParams(layoutParams);
                        act.binding.stickerContainer.addView(act.selectedStickerView);
                    }

                    // Apply selected image to overlay stickers
                    Bitmap bitmap = BitmapFactory.decodeFile((String) act.eyelensDisplayFiles.get(position));
                    // Eyelens and goggles children both get the same unmirrored image from
                    // eyelensDisplayFiles.
                    for (int i = 0; i < act.binding.stickerContainer.getChildCount(); i++) {
                        try {
                            PhotoTileView stickerView = (PhotoTileView) act.binding.stickerContainer.getChildAt(i);
                            if (stickerView.isEyelens || stickerView.isGoggles) {
                                stickerView.setImageBitmap(bitmap);
                                stickerView.setSelectedColor(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                adapter.placeBottomTileStub();
                return;
            }
            // Cap variant. It is flagged isCap and guarded by isLoadingCap. Its holder is a
            // PhotoItemHolder, whose container is reached through item instead of binding.
            case 5: {
                ImageListAdapter adapter = (ImageListAdapter) this.holder;
                PhotoItemHolder holder = (PhotoItemHolder) this.owner;

                adapter.selectedPosition = position;
                holder.item.container.setBackgroundResource(R.drawable.image_bg_press);

                EditPhotoActivity act = adapter.activity;
                if (!act.isLoadingHair) {
                    act.clearSelection();
                    act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                    act.selectedStickerView.setImageBitmap(BitmapFactory.decodeFile((String) adapter.items.get(position)));

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(450, 450);
                    layoutParams.leftMargin = act.selectedHairIndex / 2 - layoutParams.width / 2;
                    layoutParams.topMargin = (act.selectedChainIndex - layoutParams.height) / 2;

                    act.selectedStickerView.setLayoutParams(layoutParams);
                    act.binding.stickerContainer.addView(act.selectedStickerView);
                    act.selectedStickerView.bringToFront();
                    act.selectedStickerView.activate();
                } else {
                    if (!act.isLoadingCap) {
                        PointF hairPoint = act.leftEye.point;
                        float x = hairPoint.x;
                        float y = hairPoint.y;
                        PointF chainPoint = act.rightEye.point;
                        // The centre x is the eyes' mean x plus 1.2 times their y gap. With
                        // leftEye (400, 600) and rightEye (520, 610) that is 460 + 12 = 472.
                        float centerX = (x + chainPoint.x) * 0.5f + (chainPoint.y - y) * 1.2f;

                        act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                        act.selectedStickerView.isCap = true;
                        act.isLoadingCap = true;

                        Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                        act.selectedStickerView.setImageBitmap(bitmap);

                        // Side is the touchX - touchY difference scaled by 1.15. A difference of
                        // 300 gives 345.
                        int itemSize = (int) ((act.touchX - act.touchY) * 1.15f);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                        layoutParams.leftMargin = (int) (centerX - layoutParams.width / 2);
                        // The vertical centre is leftEye's y alone, with no offset. With y 600 and
                        // side 345, topMargin is 600 - 172 = 428.
                        layoutParams.topMargin = (int) (y - layoutParams.height / 2);

                        act.selectedStickerView.setRotation(-act.placedFace.angle);
                        act.selectedStickerView.setLayoutParams(layoutParams);
                        act.binding.stickerContainer.addView(act.selectedStickerView);
                    }

                    // Apply selected image to overlay stickers
                    Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                    // Swaps the image on every isCap child.
                    for (int i = 0; i < act.binding.stickerContainer.getChildCount(); i++) {
                        try {
                            PhotoTileView stickerView = (PhotoTileView) act.binding.stickerContainer.getChildAt(i);
                            if (stickerView.isCap) {
                                stickerView.setImageBitmap(bitmap);
                                stickerView.setSelectedColor(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                adapter.placeBottomTileStub();
                return;
            }
            // Chain variant. It uses SuitItemHolder and is flagged isChain. It uses the same shift
            // as the earrings, but with a 0.52 factor and a 1.35 size scale.
            case 6: {
                ImageListAdapter adapter = (ImageListAdapter) this.holder;
                SuitItemHolder holder = (SuitItemHolder) this.owner;

                adapter.selectedPosition = position;
                holder.item.container.setBackgroundResource(R.drawable.image_bg_press);

                EditPhotoActivity act = adapter.activity;
                if (!act.isLoadingHair) {
                    act.clearSelection();
                    act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                    act.selectedStickerView.setImageBitmap(BitmapFactory.decodeFile((String) adapter.items.get(position)));

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(450, 450);
                    layoutParams.leftMargin = act.selectedHairIndex / 2 - layoutParams.width / 2;
                    layoutParams.topMargin = (act.selectedChainIndex - layoutParams.height) / 2;

                    act.selectedStickerView.setLayoutParams(layoutParams);
                    act.binding.stickerContainer.addView(act.selectedStickerView);
                    act.selectedStickerView.bringToFront();
                    act.selectedStickerView.activate();
                } else {
                    // isLoadingChain keeps the chain to one view created through this path.
                    if (!act.isLoadingChain) {
                        PointF hairPoint = act.leftEye.point;
                        float x = hairPoint.x;
                        float y = hairPoint.y;
                        PointF chainPoint = act.rightEye.point;
                        float x1 = chainPoint.x;
                        float y1 = chainPoint.y;

                        act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                        act.selectedStickerView.isChain = true;
                        act.isLoadingChain = true;

                        Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                        act.selectedStickerView.setImageBitmap(bitmap);

                        int itemSize = (int) ((act.touchX - act.touchY) * 1.35f);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                        layoutParams.leftMargin = (int) ((x + x1) * 0.5f + (y1 - y) * 1.2f - layoutParams.width / 2);
                        // 0.52 puts the centre at 104% of the eyes' mean y before it is moved up
                        // by 1.2 times the x gap. With eyes (400, 600) and (520, 610) that is
                        // 629.2 - 144 = 485.2.
                        layoutParams.topMargin = (int) ((y + y1) * 0.52f + -(x1 - x) * 1.2f - layoutParams.height / 2);

                        act.selectedStickerView.setRotation(-act.placedFace.angle);
                        act.selectedStickerView.setLayoutParams(layoutParams);
                        act.binding.stickerContainer.addView(act.selectedStickerView);
                    }

                    // Apply selected image to overlay stickers
                    Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                    // Swaps the image on every isChain child.
                    for (int i = 0; i < act.binding.stickerContainer.getChildCount(); i++) {
                        try {
                            PhotoTileView stickerView = (PhotoTileView) act.binding.stickerContainer.getChildAt(i);
                            if (stickerView.isChain) {
                                stickerView.setImageBitmap(bitmap);
                                stickerView.setSelectedColor(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                adapter.placeBottomTileStub();
                return;
            }
            // General sticker variant. It uses StickerItemHolder, and the view is flagged
            // isSticker. Its create-once guard is act.isDragging, which this branch sets to true.
            case 7: {
                ImageListAdapter adapter = (ImageListAdapter) this.holder;
                StickerItemHolder holder = (StickerItemHolder) this.owner;

                adapter.selectedPosition = position;
                holder.item.container.setBackgroundResource(R.drawable.image_bg_press);

                EditPhotoActivity act = adapter.activity;
                if (!act.isLoadingHair) {
                    act.clearSelection();
                    act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                    act.selectedStickerView.setImageBitmap(BitmapFactory.decodeFile((String) adapter.items.get(position)));

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(450, 450);
                    layoutParams.leftMargin = act.selectedHairIndex / 2 - layoutParams.width / 2;
                    layoutParams.topMargin = (act.selectedChainIndex - layoutParams.height) / 2;

                    act.selectedStickerView.setLayoutParams(layoutParams);
                    act.binding.stickerContainer.addView(act.selectedStickerView);
                    act.selectedStickerView.bringToFront();
                    act.selectedStickerView.activate();
                } else {
                    // When isDragging is already true, only the swap loop runs.
                    if (!act.isDragging) {
                        PointF hairPoint = act.leftEye.point;
                        float x = hairPoint.x;
                        float y = hairPoint.y;
                        PointF chainPoint = act.rightEye.point;
                        float x1 = chainPoint.x;
                        float dy = chainPoint.y - y;

                        act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                        act.selectedStickerView.isSticker = true;
                        act.isDragging = true;

                        Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                        act.selectedStickerView.setImageBitmap(bitmap);

                        // Side is the touchX - touchY difference scaled by 1.1. A difference of
                        // 300 gives 330.
                        int itemSize = (int) ((act.touchX - act.touchY) * 1.1f);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                        // The centre x is the eyes' mean x plus 1.2 times dy. With eyes (400, 600)
                        // and (520, 610), dy is 10 and the centre x is 472.
                        layoutParams.leftMargin = (int) ((x + x1) * 0.5f + 1.2f * dy - layoutParams.width / 2);
                        // The centre y is leftEye's y, raised by 0.6 times the x gap and by a
                        // further tenth of dy. With the same eyes that is 600 - 72 - 1 = 527, so
                        // with side 330 topMargin is 527 - 165 = 362.
                        layoutParams.topMargin = (int) (-(x1 - x) * 0.6f + y - dy * 0.1f - layoutParams.height / 2);

                        act.selectedStickerView.setRotation(-act.placedFace.angle);
                        act.selectedStickerView.setLayoutParams(layoutParams);
                        act.binding.stickerContainer.addView(act.selectedStickerView);
                    }

                    // Apply selected image to overlay stickers
                    Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                    // Swaps the image on every isSticker child.
                    for (int i = 0; i < act.binding.stickerContainer.getChildCount(); i++) {
                        try {
                            PhotoTileView stickerView = (PhotoTileView) act.binding.stickerContainer.getChildAt(i);
                            if (stickerView.isSticker) {
                                stickerView.setImageBitmap(bitmap);
                                stickerView.setSelectedColor(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                adapter.placeBottomTileStub();
                return;
            }
            case 8: {
                // Kinds 8 and 9 use the same select, place and swap steps, moved into their own
                // methods.
                placeTopTile();
                return;
            }
            case 9: {
                placeBottomTile();
                return;
            }
            // Reached by kind 10 from the thumbnail constructor and by any other unmatched kind.
            // The casts assume a ThumbnailAdapter and a ViewBindingHolder.
            default: {
                ThumbnailAdapter adapter = (ThumbnailAdapter) this.holder;
                ViewBindingHolder viewHolder = (ViewBindingHolder) this.owner;

                // A visibility of 0 is View.VISIBLE. While the second view is showing, the tap is
                // forwarded to its own click handler, and no preview opens.
                if (((ImageView) viewHolder.binding.second).getVisibility() == 0) {
                    ((ImageView) viewHolder.binding.second).callOnClick();
                } else {
                    // elapsedRealtime is monotonic and counts time in sleep, so wall-clock changes
                    // do not affect the 500 ms window.
                    long now = SystemClock.elapsedRealtime();
                    MyImageActivity act = (MyImageActivity) adapter.owner;

                    // Ignore repeated taps within 500 ms
                    if (now - act.lastClickTime < 500 && act.selectAll) {
                        return;
                    }

                    // Stores a fresh clock read, not now, and sets selectAll, so the debounce
                    // applies to any further taps from here on.
                    act.lastClickTime = SystemClock.elapsedRealtime();
                    act.selectAll = true;

                    Intent redirect = new Intent(act, PreviewActivity.class);
                    // The receiving activity reads the image path under "imagepath" and the index
                    // under "position". The path is taken from act.allImages, not from the
                    // adapter.
                    redirect.putExtra("imagepath", (String) act.allImages.get(position));
                    redirect.putExtra("position", position);
                    act.startActivity(redirect);
                    // Finishing right after startActivity removes MyImageActivity from the back
                    // stack, so the preview replaces it instead of stacking on top.
                    act.finish();
                }
                return;
            }
        }
    }

    /**
     * Kind 8 handler. It uses the same free-standing path; otherwise it places one overlay,
     * flagged isTopItem and guarded by isLoadingMustache, from the two mouth points and the nose
     * base.
     */
    private final void placeTopTile() {
        ImageListAdapter adapter = (ImageListAdapter) this.holder;
        FrameItemHolder holder = (FrameItemHolder) this.owner;

        adapter.selectedPosition = position;
        holder.item.container.setBackgroundResource(R.drawable.image_bg_press);

        EditPhotoActivity act = adapter.activity;
        if (!act.isLoadingHair) {
            act.clearSelection();
            act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
            act.selectedStickerView.setImageBitmap(BitmapFactory.decodeFile((String) adapter.items.get(position)));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(450, 450);
            layoutParams.leftMargin = act.selectedHairIndex / 2 - layoutParams.width / 2;
            layoutParams.topMargin = (act.selectedChainIndex - layoutParams.height) / 2;

            act.selectedStickerView.setLayoutParams(layoutParams);
            act.binding.stickerContainer.addView(act.selectedStickerView);
            act.selectedStickerView.bringToFront();
            act.selectedStickerView.activate();
        } else {
            // Once isLoadingMustache is set, taps only swap the image on existing isTopItem views.
            if (!act.isLoadingMustache) {
                PointF eyelensPoint = act.mouthLeft.point;
                float x = eyelensPoint.x;
                float y = eyelensPoint.y;
                PointF gogglesPoint = act.mouthRight.point;
                float x1 = gogglesPoint.x;
                // The mouth points' y sum is scaled by 0.51, just above their mean, then moved up
                // by 1.2 times their x gap. With mouthLeft (450, 800) and mouthRight (550, 806)
                // that is 819.06 - 120 = 699.06.
                float topY = (y + gogglesPoint.y) * 0.51f + -(x1 - x) * 1.2f;
                float centerX = act.placedFace.getLandmark(FaceLandmark.NOSE_BASE).point.x;

                act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                act.selectedStickerView.isTopItem = true;
                act.isLoadingMustache = true;

                Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                act.selectedStickerView.setImageBitmap(bitmap);

                // The smallest scale in this file: a touchX - touchY difference of 300 gives a
                // side of 270.
                int itemSize = (int) ((act.touchX - act.touchY) * 0.9f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                // Centred on the nose base's x and on topY. With side 270 and topY 699.06,
                // topMargin is (int)(699.06 - 135) = 564.
                layoutParams.leftMargin = (int) (centerX - layoutParams.width / 2);
                layoutParams.topMargin = (int) (topY - layoutParams.height / 2);

                act.selectedStickerView.setRotation(-act.placedFace.angle);
                act.selectedStickerView.setLayoutParams(layoutParams);
                act.binding.stickerContainer.addView(act.selectedStickerView);
            }

            // Apply selected image to overlay stickers
            Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
            // Swaps the image on every isTopItem child and skips non-PhotoTileView children.
            for (int i = 0; i < act.binding.stickerContainer.getChildCount(); i++) {
                try {
                    PhotoTileView stickerView = (PhotoTileView) act.binding.stickerContainer.getChildAt(i);
                    if (stickerView.isTopItem) {
                        stickerView.setImageBitmap(bitmap);
                        stickerView.setSelectedColor(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // As in the inline cases, this runs after either branch.
        adapter.placeBottomTileStub();
    }

    /**
     * Kind 9 handler. It uses the same free-standing path; otherwise it places one overlay flagged
     * isBottomItem, guarded by isLoadingEyelensDisplay, from the nose base and the face bounds.
     */
    private final void placeBottomTile() {
        ImageListAdapter adapter = (ImageListAdapter) this.holder;
        BackgroundItemHolder holder = (BackgroundItemHolder) this.owner;

        adapter.selectedPosition = position;
        holder.item.container.setBackgroundResource(R.drawable.image_bg_press);

        EditPhotoActivity act = adapter.activity;
        if (!act.isLoadingHair) {
            act.clearSelection();
            act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
            act.selectedStickerView.setImageBitmap(BitmapFactory.decodeFile((String) adapter.items.get(position)));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(450, 450);
            layoutParams.leftMargin = act.selectedHairIndex / 2 - layoutParams.width / 2;
            layoutParams.topMargin = (act.selectedChainIndex - layoutParams.height) / 2;

            act.selectedStickerView.setLayoutParams(layoutParams);
            act.binding.stickerContainer.addView(act.selectedStickerView);
            act.selectedStickerView.bringToFront();
            act.selectedStickerView.activate();
        } else {
            // isLoadingEyelensDisplay is the create-once guard for the isBottomItem view.
            if (!act.isLoadingEyelensDisplay) {
                float x = act.placedFace.getLandmark(FaceLandmark.NOSE_BASE).point.x;
                // The top edge sits 5 px above placedFace.bounds.bottom. As with the tattoo, the
                // view is not centred vertically and gets no rotation.
                float topY = act.placedFace.bounds.bottom - 5.0f;

                act.selectedStickerView = new PhotoTileView(act, new StickerCallback(7, act));
                act.selectedStickerView.isBottomItem = true;
                act.isLoadingEyelensDisplay = true;

                Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
                act.selectedStickerView.setImageBitmap(bitmap);

                // Sized like the tattoo, from the previousY - previousX difference scaled by 1.35.
                // A difference of 300 gives 405.
                int itemSize = (int) ((act.previousY - act.previousX) * 1.35f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                // Only the x axis is centred. With nose base x 500 and side 405, leftMargin is
                // 298, and topMargin is the truncated topY.
                layoutParams.leftMargin = (int) (x - layoutParams.width / 2);
                layoutParams.topMargin = (int) topY;

                act.selectedStickerView.setLayoutParams(layoutParams);
                act.binding.stickerContainer.addView(act.selectedStickerView);
            }

            // Apply selected image to overlay stickers
            Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(position));
            // Swaps the image on every isBottomItem child.
            for (int i = 0; i < act.binding.stickerContainer.getChildCount(); i++) {
                try {
                    PhotoTileView stickerView = (PhotoTileView) act.binding.stickerContainer.getChildAt(i);
                    if (stickerView.isBottomItem) {
                        stickerView.setImageBitmap(bitmap);
                        stickerView.setSelectedColor(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs after both branches, as in every other tile kind.
        adapter.placeBottomTileStub();
    }
}
