/*
 * Binds the views of the activity_edit_photo layout to typed final fields, so callers reach each
 * view without doing their own lookups. The static inflate method inflates the layout with no
 * parent and looks up each required child by resource ID in a fixed order. It stops at the first
 * child that is absent and throws an exception naming it. Only when every lookup succeeds does it
 * call the constructor, which just stores the references. Two fields, stickerControls and
 * stickerContainer, hold the same objects as colorConstraintLayout and editorLayout. getRoot
 * returns the inflated root.
 */
package editphoto.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.color_seekbar.ColorSeekBar;
import syranor.photoedit.chaprimaker.util_class.SemiBoldTextView;

import util.ViewBinder;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views of
 * a single inflation, although those views stay mutable. The fields fall into eleven accessory
 * categories: beard, cap, chain, earrings, goggles, hair, headband, lens, mustache, scarf and
 * tattoo. Each category has a RelativeLayout entry, a close button, a ConstraintLayout, an icon,
 * an indicator, a RecyclerView and a title text. Beside these sit shared controls for the editor,
 * the original image, color, opacity, back and save.
 */
public final class EditPhotoBinding {
   /**
    * The root of the inflated layout. inflate casts the inflated root to ConstraintLayout, so the
    * layout's top element must be one.
    */
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Bound to R.id.btnBackEdit.
    */
   @NonNull
   public final ImageView backEditButton;

   /**
    * Bound to R.id.btnBeard. Each btn-prefixed category entry ID without a Close or Remove suffix
    * is read as a RelativeLayout, not an ImageView.
    */
   @NonNull
   public final RelativeLayout beardLayout;

   /**
    * Bound to R.id.btnBeardClose. The per-category close buttons are all plain ImageViews.
    */
   @NonNull
   public final ImageView beardCloseButton;

   @NonNull
   public final RelativeLayout capLayout;

   @NonNull
   public final ImageView capCloseButton;

   /**
    * Bound to R.id.btnChain.
    */
   @NonNull
   public final RelativeLayout chainLayout;

   @NonNull
   public final ImageView chainCloseButton;

   /**
    * Bound to R.id.btnCloseColor. Unlike the other close buttons, its ID and name tie it to no
    * accessory category.
    */
   @NonNull
   public final ImageView closeColorButton;

   @NonNull
   public final RelativeLayout earringsLayout;

   /**
    * Bound to R.id.btnEarringsClose. The earrings group mixes "earrings" (layout, close, remove,
    * icon, indicator, title) with "earring" (constraint layout and RecyclerView), so a search for
    * one stem misses part of the group.
    */
   @NonNull
   public final ImageView earringsCloseButton;

   /**
    * Bound to R.id.btnEyeLensClose. The lens group uses two stems: "lens" for the layout, icon,
    * indicator and title, and "eyeLens" for the close, remove, constraint layout and RecyclerView
    * fields. Search for both when changing it.
    */
   @NonNull
   public final ImageView eyeLensCloseButton;

   @NonNull
   public final RelativeLayout gogglesLayout;

   @NonNull
   public final ImageView gogglesCloseButton;

   /**
    * Bound to R.id.btnHair. The hair group also mixes stems: "hair" for the layout, icon,
    * indicator and title, and "hairStyle" for the close, remove, constraint layout and
    * RecyclerView fields.
    */
   @NonNull
   public final RelativeLayout hairLayout;

   @NonNull
   public final ImageView hairStyleCloseButton;

   /**
    * Bound to R.id.btnHeadBand. Capitalisation differs inside this group: headBand for the layout,
    * icon, indicator and title, and headband for the close, remove, constraint layout and
    * RecyclerView. Java names are case-sensitive, so the two spellings are different identifiers.
    */
   @NonNull
   public final RelativeLayout headBandLayout;

   @NonNull
   public final ImageView headbandCloseButton;

   /**
    * Bound to R.id.btnLens. There is no btnEyeLens lookup; this layout is the lens category's
    * entry.
    */
   @NonNull
   public final RelativeLayout lensLayout;

   @NonNull
   public final RelativeLayout mustacheLayout;

   @NonNull
   public final ImageView mustacheCloseButton;

   /**
    * Bound to R.id.btnOriginalImage. It is a separate view from originalImage (R.id.imgOriginal)
    * and originalLayout (R.id.rlOriginal).
    */
   @NonNull
   public final ImageView originalImageButton;

   /**
    * Bound to R.id.btnRemoveBeard. Remove buttons are bound for every category except tattoo, so
    * code that walks the categories cannot assume one remove button per category.
    */
   @NonNull
   public final ImageView removeBeardButton;

   @NonNull
   public final ImageView removeCapButton;

   @NonNull
   public final ImageView removeChainButton;

   @NonNull
   public final ImageView removeEarringsButton;

   /**
    * Bound to R.id.btnRemoveEyeLens. This uses the eyeLens stem, while the lens entry layout uses
    * lens.
    */
   @NonNull
   public final ImageView removeEyeLensButton;

   @NonNull
   public final ImageView removeGogglesButton;

   @NonNull
   public final ImageView removeHairStyleButton;

   @NonNull
   public final ImageView removeHeadbandButton;

   @NonNull
   public final ImageView removeMustacheButton;

   @NonNull
   public final ImageView removeScarfButton;

   /**
    * Bound to R.id.btnSaveImage.
    */
   @NonNull
   public final ImageView saveImageButton;

   @NonNull
   public final RelativeLayout scarfLayout;

   @NonNull
   public final ImageView scarfCloseButton;

   /**
    * Bound to R.id.btnTattoClose, spelled exactly as the resource ID stands. Renaming either side
    * breaks the lookup in inflate.
    */
   @NonNull
   public final ImageView tattooCloseButton;

   /**
    * Bound to R.id.btnTattoo. It is looked up after btnTattoClose because lookups follow
    * resource-name order.
    */
   @NonNull
   public final RelativeLayout tattooLayout;

   /**
    * Bound to R.id.colorSeekbar, with a lowercase b in the ID. Its type is the app's own
    * ColorSeekBar from the color_seekbar package, not the platform SeekBar used for opacity.
    */
   @NonNull
   public final ColorSeekBar colorSeekBar;

   /**
    * Bound to R.id.constraintBeard. Each category's ConstraintLayout comes from a
    * constraint-prefixed ID.
    */
   @NonNull
   public final ConstraintLayout beardConstraintLayout;

   @NonNull
   public final ConstraintLayout capConstraintLayout;

   @NonNull
   public final ConstraintLayout chainConstraintLayout;

   /**
    * Bound to R.id.constraintColor. stickerControls holds this same object.
    */
   @NonNull
   public final ConstraintLayout colorConstraintLayout;

   /**
    * The same view as colorConstraintLayout, under the name the editor's listeners use.
    */
   @NonNull
   public final ConstraintLayout stickerControls;

   /**
    * Bound to R.id.constraintEarring, using the singular form of the earrings stem.
    */
   @NonNull
   public final ConstraintLayout earringConstraintLayout;

   @NonNull
   public final ConstraintLayout eyeLensConstraintLayout;

   @NonNull
   public final ConstraintLayout gogglesConstraintLayout;

   @NonNull
   public final ConstraintLayout hairStyleConstraintLayout;

   @NonNull
   public final ConstraintLayout headbandConstraintLayout;

   @NonNull
   public final ConstraintLayout mustacheConstraintLayout;

   @NonNull
   public final ConstraintLayout scarfConstraintLayout;

   /**
    * Bound to R.id.constraintTatoo, spelled as the resource ID stands, which differs from
    * btnTattoo and imgIconTattoo.
    */
   @NonNull
   public final ConstraintLayout tattooConstraintLayout;

   /**
    * Bound to R.id.imageEdit. It is distinct from originalImage, which is bound to
    * R.id.imgOriginal.
    */
   @NonNull
   public final ImageView editImage;

   /**
    * Bound to R.id.imgIconBeard. Each of the eleven categories has one imgIcon-prefixed ImageView.
    */
   @NonNull
   public final ImageView beardIconImage;

   @NonNull
   public final ImageView capIconImage;

   @NonNull
   public final ImageView chainIconImage;

   @NonNull
   public final ImageView earringsIconImage;

   @NonNull
   public final ImageView gogglesIconImage;

   @NonNull
   public final ImageView hairIconImage;

   @NonNull
   public final ImageView headBandIconImage;

   @NonNull
   public final ImageView lensIconImage;

   @NonNull
   public final ImageView mustacheIconImage;

   @NonNull
   public final ImageView scarfIconImage;

   @NonNull
   public final ImageView tattooIconImage;

   /**
    * Bound to R.id.imgIndicatorBeard. Each category has one imgIndicator-prefixed ImageView,
    * separate from its icon.
    */
   @NonNull
   public final ImageView beardIndicatorImage;

   @NonNull
   public final ImageView capIndicatorImage;

   @NonNull
   public final ImageView chainIndicatorImage;

   @NonNull
   public final ImageView earringsIndicatorImage;

   @NonNull
   public final ImageView gogglesIndicatorImage;

   @NonNull
   public final ImageView hairIndicatorImage;

   @NonNull
   public final ImageView headBandIndicatorImage;

   @NonNull
   public final ImageView lensIndicatorImage;

   @NonNull
   public final ImageView mustacheIndicatorImage;

   @NonNull
   public final ImageView scarfIndicatorImage;

   @NonNull
   public final ImageView tattooIndicatorImage;

   /**
    * Bound to R.id.imgOriginal.
    */
   @NonNull
   public final ImageView originalImage;

   /**
    * Bound to R.id.recyBeard. The binding sets neither an adapter nor a layout manager on any of
    * the eleven RecyclerViews, and a RecyclerView lays out no items until both are set.
    */
   @NonNull
   public final RecyclerView beardRecyclerView;

   @NonNull
   public final RecyclerView capRecyclerView;

   @NonNull
   public final RecyclerView chainRecyclerView;

   /**
    * Bound to R.id.recyEarring, using the singular stem like earringConstraintLayout.
    */
   @NonNull
   public final RecyclerView earringRecyclerView;

   @NonNull
   public final RecyclerView eyeLensRecyclerView;

   @NonNull
   public final RecyclerView gogglesRecyclerView;

   @NonNull
   public final RecyclerView hairStyleRecyclerView;

   @NonNull
   public final RecyclerView headbandRecyclerView;

   @NonNull
   public final RecyclerView mustacheRecyclerView;

   @NonNull
   public final RecyclerView scarfRecyclerView;

   @NonNull
   public final RecyclerView tattooRecyclerView;

   /**
    * Bound to R.id.rlEditor. stickerContainer holds this same object.
    */
   @NonNull
   public final RelativeLayout editorLayout;

   /**
    * The same view as editorLayout, under the name the sticker code uses.
    */
   @NonNull
   public final RelativeLayout stickerContainer;

   /**
    * Bound to R.id.rlOriginal.
    */
   @NonNull
   public final RelativeLayout originalLayout;

   /**
    * Bound to R.id.seekBarOpacity. This is the platform android.widget.SeekBar, so it has the
    * platform's integer progress API rather than ColorSeekBar's.
    */
   @NonNull
   public final SeekBar opacitySeekBar;

   /**
    * Bound to R.id.txtTitleBeard. The category titles use the app's SemiBoldTextView type, so the
    * layout elements must be that class.
    */
   @NonNull
   public final SemiBoldTextView beardTitleText;

   @NonNull
   public final SemiBoldTextView capTitleText;

   @NonNull
   public final SemiBoldTextView chainTitleText;

   @NonNull
   public final SemiBoldTextView earringsTitleText;

   @NonNull
   public final SemiBoldTextView gogglesTitleText;

   @NonNull
   public final SemiBoldTextView hairTitleText;

   @NonNull
   public final SemiBoldTextView headBandTitleText;

   @NonNull
   public final SemiBoldTextView lensTitleText;

   @NonNull
   public final SemiBoldTextView mustacheTitleText;

   @NonNull
   public final SemiBoldTextView scarfTitleText;

   /**
    * Bound to R.id.txtTitleTattoo. This is the last field the constructor assigns and the last
    * view inflate looks up.
    */
   @NonNull
   public final SemiBoldTextView tattooTitleText;

   public EditPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backEditButton,
       @NonNull RelativeLayout beardLayout, @NonNull ImageView beardCloseButton,
       @NonNull RelativeLayout capLayout, @NonNull ImageView capCloseButton,
       @NonNull RelativeLayout chainLayout, @NonNull ImageView chainCloseButton,
       @NonNull ImageView closeColorButton, @NonNull RelativeLayout earringsLayout,
       @NonNull ImageView earringsCloseButton, @NonNull ImageView eyeLensCloseButton,
       @NonNull RelativeLayout gogglesLayout, @NonNull ImageView gogglesCloseButton,
       @NonNull RelativeLayout hairLayout, @NonNull ImageView hairStyleCloseButton,
       @NonNull RelativeLayout headBandLayout, @NonNull ImageView headbandCloseButton,
       @NonNull RelativeLayout lensLayout, @NonNull RelativeLayout mustacheLayout,
       @NonNull ImageView mustacheCloseButton, @NonNull ImageView originalImageButton,
       @NonNull ImageView removeBeardButton, @NonNull ImageView removeCapButton,
       @NonNull ImageView removeChainButton, @NonNull ImageView removeEarringsButton,
       @NonNull ImageView removeEyeLensButton, @NonNull ImageView removeGogglesButton,
       @NonNull ImageView removeHairStyleButton, @NonNull ImageView removeHeadbandButton,
       @NonNull ImageView removeMustacheButton, @NonNull ImageView removeScarfButton,
       @NonNull ImageView saveImageButton, @NonNull RelativeLayout scarfLayout,
       @NonNull ImageView scarfCloseButton, @NonNull ImageView tattooCloseButton,
       @NonNull RelativeLayout tattooLayout, @NonNull ColorSeekBar colorSeekBar,
       @NonNull ConstraintLayout beardConstraintLayout,
       @NonNull ConstraintLayout capConstraintLayout,
       @NonNull ConstraintLayout chainConstraintLayout,
       @NonNull ConstraintLayout colorConstraintLayout,
       @NonNull ConstraintLayout earringConstraintLayout,
       @NonNull ConstraintLayout eyeLensConstraintLayout,
       @NonNull ConstraintLayout gogglesConstraintLayout,
       @NonNull ConstraintLayout hairStyleConstraintLayout,
       @NonNull ConstraintLayout headbandConstraintLayout,
       @NonNull ConstraintLayout mustacheConstraintLayout,
       @NonNull ConstraintLayout scarfConstraintLayout,
       @NonNull ConstraintLayout tattooConstraintLayout, @NonNull ImageView editImage,
       @NonNull ImageView beardIconImage, @NonNull ImageView capIconImage,
       @NonNull ImageView chainIconImage, @NonNull ImageView earringsIconImage,
       @NonNull ImageView gogglesIconImage, @NonNull ImageView hairIconImage,
       @NonNull ImageView headBandIconImage, @NonNull ImageView lensIconImage,
       @NonNull ImageView mustacheIconImage, @NonNull ImageView scarfIconImage,
       @NonNull ImageView tattooIconImage, @NonNull ImageView beardIndicatorImage,
       @NonNull ImageView capIndicatorImage, @NonNull ImageView chainIndicatorImage,
       @NonNull ImageView earringsIndicatorImage, @NonNull ImageView gogglesIndicatorImage,
       @NonNull ImageView hairIndicatorImage, @NonNull ImageView headBandIndicatorImage,
       @NonNull ImageView lensIndicatorImage, @NonNull ImageView mustacheIndicatorImage,
       @NonNull ImageView scarfIndicatorImage, @NonNull ImageView tattooIndicatorImage,
       @NonNull ImageView originalImage, @NonNull RecyclerView beardRecyclerView,
       @NonNull RecyclerView capRecyclerView, @NonNull RecyclerView chainRecyclerView,
       @NonNull RecyclerView earringRecyclerView, @NonNull RecyclerView eyeLensRecyclerView,
       @NonNull RecyclerView gogglesRecyclerView, @NonNull RecyclerView hairStyleRecyclerView,
       @NonNull RecyclerView headbandRecyclerView, @NonNull RecyclerView mustacheRecyclerView,
       @NonNull RecyclerView scarfRecyclerView, @NonNull RecyclerView tattooRecyclerView,
       @NonNull RelativeLayout editorLayout, @NonNull RelativeLayout originalLayout,
       @NonNull SeekBar opacitySeekBar, @NonNull SemiBoldTextView beardTitleText,
       @NonNull SemiBoldTextView capTitleText, @NonNull SemiBoldTextView chainTitleText,
       @NonNull SemiBoldTextView earringsTitleText, @NonNull SemiBoldTextView gogglesTitleText,
       @NonNull SemiBoldTextView hairTitleText, @NonNull SemiBoldTextView headBandTitleText,
       @NonNull SemiBoldTextView lensTitleText, @NonNull SemiBoldTextView mustacheTitleText,
       @NonNull SemiBoldTextView scarfTitleText, @NonNull SemiBoldTextView tattooTitleText) {
    // Assignments follow the parameter list one to one. No field is derived from another argument
    // except the two alias fields below.
    this.rootView = rootView;
    this.backEditButton = backEditButton;
    this.beardLayout = beardLayout;
    this.beardCloseButton = beardCloseButton;
    this.capLayout = capLayout;
    this.capCloseButton = capCloseButton;
    this.chainLayout = chainLayout;
    this.chainCloseButton = chainCloseButton;
    this.closeColorButton = closeColorButton;
    this.earringsLayout = earringsLayout;
    this.earringsCloseButton = earringsCloseButton;
    this.eyeLensCloseButton = eyeLensCloseButton;
    this.gogglesLayout = gogglesLayout;
    this.gogglesCloseButton = gogglesCloseButton;
    this.hairLayout = hairLayout;
    this.hairStyleCloseButton = hairStyleCloseButton;
    this.headBandLayout = headBandLayout;
    this.headbandCloseButton = headbandCloseButton;
    this.lensLayout = lensLayout;
    this.mustacheLayout = mustacheLayout;
    this.mustacheCloseButton = mustacheCloseButton;
    this.originalImageButton = originalImageButton;
    this.removeBeardButton = removeBeardButton;
    this.removeCapButton = removeCapButton;
    this.removeChainButton = removeChainButton;
    this.removeEarringsButton = removeEarringsButton;
    this.removeEyeLensButton = removeEyeLensButton;
    this.removeGogglesButton = removeGogglesButton;
    this.removeHairStyleButton = removeHairStyleButton;
    this.removeHeadbandButton = removeHeadbandButton;
    this.removeMustacheButton = removeMustacheButton;
    this.removeScarfButton = removeScarfButton;
    this.saveImageButton = saveImageButton;
    this.scarfLayout = scarfLayout;
    this.scarfCloseButton = scarfCloseButton;
    this.tattooCloseButton = tattooCloseButton;
    this.tattooLayout = tattooLayout;
    this.colorSeekBar = colorSeekBar;
    this.beardConstraintLayout = beardConstraintLayout;
    this.capConstraintLayout = capConstraintLayout;
    this.chainConstraintLayout = chainConstraintLayout;
    this.colorConstraintLayout = colorConstraintLayout;
    // stickerControls has no parameter of its own. Assigning the colorConstraintLayout argument
    // makes both fields the same reference, so visibility, listeners or children changed through
    // either name act on one view.
    this.stickerControls = colorConstraintLayout;
    this.earringConstraintLayout = earringConstraintLayout;
    this.eyeLensConstraintLayout = eyeLensConstraintLayout;
    this.gogglesConstraintLayout = gogglesConstraintLayout;
    this.hairStyleConstraintLayout = hairStyleConstraintLayout;
    this.headbandConstraintLayout = headbandConstraintLayout;
    this.mustacheConstraintLayout = mustacheConstraintLayout;
    this.scarfConstraintLayout = scarfConstraintLayout;
    this.tattooConstraintLayout = tattooConstraintLayout;
    this.editImage = editImage;
    this.beardIconImage = beardIconImage;
    this.capIconImage = capIconImage;
    this.chainIconImage = chainIconImage;
    this.earringsIconImage = earringsIconImage;
    this.gogglesIconImage = gogglesIconImage;
    this.hairIconImage = hairIconImage;
    this.headBandIconImage = headBandIconImage;
    this.lensIconImage = lensIconImage;
    this.mustacheIconImage = mustacheIconImage;
    this.scarfIconImage = scarfIconImage;
    this.tattooIconImage = tattooIconImage;
    this.beardIndicatorImage = beardIndicatorImage;
    this.capIndicatorImage = capIndicatorImage;
    this.chainIndicatorImage = chainIndicatorImage;
    this.earringsIndicatorImage = earringsIndicatorImage;
    this.gogglesIndicatorImage = gogglesIndicatorImage;
    this.hairIndicatorImage = hairIndicatorImage;
    this.headBandIndicatorImage = headBandIndicatorImage;
    this.lensIndicatorImage = lensIndicatorImage;
    this.mustacheIndicatorImage = mustacheIndicatorImage;
    this.scarfIndicatorImage = scarfIndicatorImage;
    this.tattooIndicatorImage = tattooIndicatorImage;
    this.originalImage = originalImage;
    this.beardRecyclerView = beardRecyclerView;
    this.capRecyclerView = capRecyclerView;
    this.chainRecyclerView = chainRecyclerView;
    this.earringRecyclerView = earringRecyclerView;
    this.eyeLensRecyclerView = eyeLensRecyclerView;
    this.gogglesRecyclerView = gogglesRecyclerView;
    this.hairStyleRecyclerView = hairStyleRecyclerView;
    this.headbandRecyclerView = headbandRecyclerView;
    this.mustacheRecyclerView = mustacheRecyclerView;
    this.scarfRecyclerView = scarfRecyclerView;
    this.tattooRecyclerView = tattooRecyclerView;
    this.editorLayout = editorLayout;
    // Like stickerControls, stickerContainer reuses an argument, here editorLayout. Both names
    // always refer to the rlEditor view.
    this.stickerContainer = editorLayout;
    this.originalLayout = originalLayout;
    this.opacitySeekBar = opacitySeekBar;
    this.beardTitleText = beardTitleText;
    this.capTitleText = capTitleText;
    this.chainTitleText = chainTitleText;
    this.earringsTitleText = earringsTitleText;
    this.gogglesTitleText = gogglesTitleText;
    this.hairTitleText = hairTitleText;
    this.headBandTitleText = headBandTitleText;
    this.lensTitleText = lensTitleText;
    this.mustacheTitleText = mustacheTitleText;
    this.scarfTitleText = scarfTitleText;
    this.tattooTitleText = tattooTitleText;
  }

  /**
   * Builds a binding from a fresh inflation of R.layout.activity_edit_photo. Each call creates a
   * new view tree, so bindings from separate calls share no views. It throws NullPointerException
   * when any required child is missing. Once every child is found, the cast of the root can still
   * throw ClassCastException if the layout's top element is not a ConstraintLayout.
   */
  @NonNull
  public static EditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, LayoutInflater returns the root unattached.
    // Because there is no parent to build LayoutParams from, the root's own layout_ attributes are
    // not applied here. The caller attaches the root later.
    View rootView = inflater.inflate(R.layout.activity_edit_photo, null, false);
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. The success path returns from inside the block, so control only falls out of it when
    // a view is missing. For example, if btnCap is absent, the checks for btnBackEdit, btnBeard
    // and btnBeardClose pass, id becomes R.id.btnCap, the lookup returns null, and control jumps
    // to the throw with that ID.
    missingId: {
      // Lookups run in ascending order of resource name. When several views are missing, only the
      // first in this order is reported, and fixing it may reveal the next one on the following
      // run.
      id = R.id.btnBackEdit;
      // A null result here, as for every later lookup, ends the block at once. Views after it in
      // the order are never looked up.
      ImageView backEditButton = ViewBinder.findChildViewById(rootView, id);
      if (backEditButton == null) {
        break missingId;
      }

      id = R.id.btnBeard;
      // The category entry IDs are stored as RelativeLayout, while the matching Close IDs below
      // are stored as ImageView.
      RelativeLayout beardLayout = ViewBinder.findChildViewById(rootView, id);
      if (beardLayout == null) {
        break missingId;
      }

      id = R.id.btnBeardClose;
      ImageView beardCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (beardCloseButton == null) {
        break missingId;
      }

      id = R.id.btnCap;
      RelativeLayout capLayout = ViewBinder.findChildViewById(rootView, id);
      if (capLayout == null) {
        break missingId;
      }

      id = R.id.btnCapClose;
      ImageView capCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (capCloseButton == null) {
        break missingId;
      }

      id = R.id.btnChain;
      RelativeLayout chainLayout = ViewBinder.findChildViewById(rootView, id);
      if (chainLayout == null) {
        break missingId;
      }

      id = R.id.btnChainClose;
      ImageView chainCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (chainCloseButton == null) {
        break missingId;
      }

      id = R.id.btnCloseColor;
      ImageView closeColorButton = ViewBinder.findChildViewById(rootView, id);
      if (closeColorButton == null) {
        break missingId;
      }

      id = R.id.btnEarrings;
      RelativeLayout earringsLayout = ViewBinder.findChildViewById(rootView, id);
      if (earringsLayout == null) {
        break missingId;
      }

      id = R.id.btnEarringsClose;
      ImageView earringsCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (earringsCloseButton == null) {
        break missingId;
      }

      // This lookup comes straight after the earrings close button and before goggles. The lens
      // entry itself is R.id.btnLens, looked up later in name order.
      id = R.id.btnEyeLensClose;
      ImageView eyeLensCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (eyeLensCloseButton == null) {
        break missingId;
      }

      id = R.id.btnGoggles;
      RelativeLayout gogglesLayout = ViewBinder.findChildViewById(rootView, id);
      if (gogglesLayout == null) {
        break missingId;
      }

      id = R.id.btnGogglesClose;
      ImageView gogglesCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (gogglesCloseButton == null) {
        break missingId;
      }

      id = R.id.btnHair;
      RelativeLayout hairLayout = ViewBinder.findChildViewById(rootView, id);
      if (hairLayout == null) {
        break missingId;
      }

      id = R.id.btnHairStyleClose;
      ImageView hairStyleCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (hairStyleCloseButton == null) {
        break missingId;
      }

      id = R.id.btnHeadBand;
      RelativeLayout headBandLayout = ViewBinder.findChildViewById(rootView, id);
      if (headBandLayout == null) {
        break missingId;
      }

      id = R.id.btnHeadbandClose;
      ImageView headbandCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (headbandCloseButton == null) {
        break missingId;
      }

      id = R.id.btnLens;
      RelativeLayout lensLayout = ViewBinder.findChildViewById(rootView, id);
      if (lensLayout == null) {
        break missingId;
      }

      id = R.id.btnMustache;
      RelativeLayout mustacheLayout = ViewBinder.findChildViewById(rootView, id);
      if (mustacheLayout == null) {
        break missingId;
      }

      id = R.id.btnMustacheClose;
      ImageView mustacheCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (mustacheCloseButton == null) {
        break missingId;
      }

      id = R.id.btnOriginalImage;
      ImageView originalImageButton = ViewBinder.findChildViewById(rootView, id);
      if (originalImageButton == null) {
        break missingId;
      }

      // The btnRemove lookups cover ten categories; none is made for tattoo.
      id = R.id.btnRemoveBeard;
      ImageView removeBeardButton = ViewBinder.findChildViewById(rootView, id);
      if (removeBeardButton == null) {
        break missingId;
      }

      id = R.id.btnRemoveCap;
      ImageView removeCapButton = ViewBinder.findChildViewById(rootView, id);
      if (removeCapButton == null) {
        break missingId;
      }

      id = R.id.btnRemoveChain;
      ImageView removeChainButton = ViewBinder.findChildViewById(rootView, id);
      if (removeChainButton == null) {
        break missingId;
      }

      id = R.id.btnRemoveEarrings;
      ImageView removeEarringsButton = ViewBinder.findChildViewById(rootView, id);
      if (removeEarringsButton == null) {
        break missingId;
      }

      id = R.id.btnRemoveEyeLens;
      ImageView removeEyeLensButton = ViewBinder.findChildViewById(rootView, id);
      if (removeEyeLensButton == null) {
        break missingId;
      }

      id = R.id.btnRemoveGoggles;
      ImageView removeGogglesButton = ViewBinder.findChildViewById(rootView, id);
      if (removeGogglesButton == null) {
        break missingId;
      }

      id = R.id.btnRemoveHairStyle;
      ImageView removeHairStyleButton = ViewBinder.findChildViewById(rootView, id);
      if (removeHairStyleButton == null) {
        break missingId;
      }

      id = R.id.btnRemoveHeadband;
      ImageView removeHeadbandButton = ViewBinder.findChildViewById(rootView, id);
      if (removeHeadbandButton == null) {
        break missingId;
      }

      id = R.id.btnRemoveMustache;
      ImageView removeMustacheButton = ViewBinder.findChildViewById(rootView, id);
      if (removeMustacheButton == null) {
        break missingId;
      }

      id = R.id.btnRemoveScarf;
      ImageView removeScarfButton = ViewBinder.findChildViewById(rootView, id);
      if (removeScarfButton == null) {
        break missingId;
      }

      id = R.id.btnSaveImage;
      ImageView saveImageButton = ViewBinder.findChildViewById(rootView, id);
      if (saveImageButton == null) {
        break missingId;
      }

      id = R.id.btnScarf;
      RelativeLayout scarfLayout = ViewBinder.findChildViewById(rootView, id);
      if (scarfLayout == null) {
        break missingId;
      }

      id = R.id.btnScarfClose;
      ImageView scarfCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (scarfCloseButton == null) {
        break missingId;
      }

      // The ID is spelled btnTattoClose, and it sorts before btnTattoo.
      id = R.id.btnTattoClose;
      ImageView tattooCloseButton = ViewBinder.findChildViewById(rootView, id);
      if (tattooCloseButton == null) {
        break missingId;
      }

      id = R.id.btnTattoo;
      RelativeLayout tattooLayout = ViewBinder.findChildViewById(rootView, id);
      if (tattooLayout == null) {
        break missingId;
      }

      // This lookup yields the app's ColorSeekBar. The ID uses a lowercase b, unlike the field
      // name colorSeekBar.
      id = R.id.colorSeekbar;
      ColorSeekBar colorSeekBar = ViewBinder.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.constraintBeard;
      ConstraintLayout beardConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (beardConstraintLayout == null) {
        break missingId;
      }

      // This view is required but not kept. Its absence still aborts inflation, yet no field
      // exposes it and it is never passed to the constructor.
      id = R.id.constraintBottomMenu;
      ConstraintLayout constraintBottomMenu = ViewBinder.findChildViewById(rootView, id);
      if (constraintBottomMenu == null) {
        break missingId;
      }

      id = R.id.constraintCap;
      ConstraintLayout capConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (capConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintChain;
      ConstraintLayout chainConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (chainConstraintLayout == null) {
        break missingId;
      }

      // This one lookup supplies two fields, colorConstraintLayout and stickerControls.
      id = R.id.constraintColor;
      ConstraintLayout colorConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (colorConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintEarring;
      ConstraintLayout earringConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (earringConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintEyeLens;
      ConstraintLayout eyeLensConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (eyeLensConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintGoggles;
      ConstraintLayout gogglesConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (gogglesConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintHairStyle;
      ConstraintLayout hairStyleConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (hairStyleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintHeadband;
      ConstraintLayout headbandConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (headbandConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintMustache;
      ConstraintLayout mustacheConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (mustacheConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintScarf;
      ConstraintLayout scarfConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (scarfConstraintLayout == null) {
        break missingId;
      }

      // The ID is spelled constraintTatoo, as it stands in the layout.
      id = R.id.constraintTatoo;
      ConstraintLayout tattooConstraintLayout = ViewBinder.findChildViewById(rootView, id);
      if (tattooConstraintLayout == null) {
        break missingId;
      }

      // The ID is imageEdit. It sorts before the img-prefixed IDs because "ima" precedes "img".
      id = R.id.imageEdit;
      ImageView editImage = ViewBinder.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.imgIconBeard;
      ImageView beardIconImage = ViewBinder.findChildViewById(rootView, id);
      if (beardIconImage == null) {
        break missingId;
      }

      id = R.id.imgIconCap;
      ImageView capIconImage = ViewBinder.findChildViewById(rootView, id);
      if (capIconImage == null) {
        break missingId;
      }

      id = R.id.imgIconChain;
      ImageView chainIconImage = ViewBinder.findChildViewById(rootView, id);
      if (chainIconImage == null) {
        break missingId;
      }

      id = R.id.imgIconEarrings;
      ImageView earringsIconImage = ViewBinder.findChildViewById(rootView, id);
      if (earringsIconImage == null) {
        break missingId;
      }

      id = R.id.imgIconGoggles;
      ImageView gogglesIconImage = ViewBinder.findChildViewById(rootView, id);
      if (gogglesIconImage == null) {
        break missingId;
      }

      id = R.id.imgIconHair;
      ImageView hairIconImage = ViewBinder.findChildViewById(rootView, id);
      if (hairIconImage == null) {
        break missingId;
      }

      id = R.id.imgIconHeadBand;
      ImageView headBandIconImage = ViewBinder.findChildViewById(rootView, id);
      if (headBandIconImage == null) {
        break missingId;
      }

      id = R.id.imgIconLens;
      ImageView lensIconImage = ViewBinder.findChildViewById(rootView, id);
      if (lensIconImage == null) {
        break missingId;
      }

      id = R.id.imgIconMustache;
      ImageView mustacheIconImage = ViewBinder.findChildViewById(rootView, id);
      if (mustacheIconImage == null) {
        break missingId;
      }

      id = R.id.imgIconScarf;
      ImageView scarfIconImage = ViewBinder.findChildViewById(rootView, id);
      if (scarfIconImage == null) {
        break missingId;
      }

      id = R.id.imgIconTattoo;
      ImageView tattooIconImage = ViewBinder.findChildViewById(rootView, id);
      if (tattooIconImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorBeard;
      ImageView beardIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (beardIndicatorImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorCap;
      ImageView capIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (capIndicatorImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorChain;
      ImageView chainIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (chainIndicatorImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorEarrings;
      ImageView earringsIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (earringsIndicatorImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorGoggles;
      ImageView gogglesIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (gogglesIndicatorImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorHair;
      ImageView hairIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (hairIndicatorImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorHeadBand;
      ImageView headBandIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (headBandIndicatorImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorLens;
      ImageView lensIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (lensIndicatorImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorMustache;
      ImageView mustacheIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (mustacheIndicatorImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorScarf;
      ImageView scarfIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (scarfIndicatorImage == null) {
        break missingId;
      }

      id = R.id.imgIndicatorTattoo;
      ImageView tattooIndicatorImage = ViewBinder.findChildViewById(rootView, id);
      if (tattooIndicatorImage == null) {
        break missingId;
      }

      // imgOriginal feeds originalImage and is not the same view as btnOriginalImage.
      id = R.id.imgOriginal;
      ImageView originalImage = ViewBinder.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }

      // The recy-prefixed lookups produce the category RecyclerViews. Their IDs use the singular
      // Earring and the EyeLens and HairStyle stems.
      id = R.id.recyBeard;
      RecyclerView beardRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (beardRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyCap;
      RecyclerView capRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (capRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyChain;
      RecyclerView chainRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (chainRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyEarring;
      RecyclerView earringRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (earringRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyEyeLens;
      RecyclerView eyeLensRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (eyeLensRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyGoggles;
      RecyclerView gogglesRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (gogglesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyHairStyle;
      RecyclerView hairStyleRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (hairStyleRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyHeadband;
      RecyclerView headbandRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (headbandRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyMustache;
      RecyclerView mustacheRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (mustacheRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyScarf;
      RecyclerView scarfRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (scarfRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyTattoo;
      RecyclerView tattooRecyclerView = ViewBinder.findChildViewById(rootView, id);
      if (tattooRecyclerView == null) {
        break missingId;
      }

      // rlEditor supplies both editorLayout and stickerContainer.
      id = R.id.rlEditor;
      RelativeLayout editorLayout = ViewBinder.findChildViewById(rootView, id);
      if (editorLayout == null) {
        break missingId;
      }

      id = R.id.rlOriginal;
      RelativeLayout originalLayout = ViewBinder.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      // The opacity control is looked up as the platform SeekBar.
      id = R.id.seekBarOpacity;
      SeekBar opacitySeekBar = ViewBinder.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      // Like constraintBottomMenu, this androidx Toolbar must exist for inflation to succeed, but
      // no field keeps it. The Toolbar import serves only this check.
      id = R.id.toolBarEdit;
      Toolbar toolBarEdit = ViewBinder.findChildViewById(rootView, id);
      if (toolBarEdit == null) {
        break missingId;
      }

      // The title lookups yield SemiBoldTextView. They are the last group in name order.
      id = R.id.txtTitleBeard;
      SemiBoldTextView beardTitleText = ViewBinder.findChildViewById(rootView, id);
      if (beardTitleText == null) {
        break missingId;
      }

      id = R.id.txtTitleCap;
      SemiBoldTextView capTitleText = ViewBinder.findChildViewById(rootView, id);
      if (capTitleText == null) {
        break missingId;
      }

      id = R.id.txtTitleChain;
      SemiBoldTextView chainTitleText = ViewBinder.findChildViewById(rootView, id);
      if (chainTitleText == null) {
        break missingId;
      }

      id = R.id.txtTitleEarrings;
      SemiBoldTextView earringsTitleText = ViewBinder.findChildViewById(rootView, id);
      if (earringsTitleText == null) {
        break missingId;
      }

      id = R.id.txtTitleGoggles;
      SemiBoldTextView gogglesTitleText = ViewBinder.findChildViewById(rootView, id);
      if (gogglesTitleText == null) {
        break missingId;
      }

      id = R.id.txtTitleHair;
      SemiBoldTextView hairTitleText = ViewBinder.findChildViewById(rootView, id);
      if (hairTitleText == null) {
        break missingId;
      }

      id = R.id.txtTitleHeadBand;
      SemiBoldTextView headBandTitleText = ViewBinder.findChildViewById(rootView, id);
      if (headBandTitleText == null) {
        break missingId;
      }

      id = R.id.txtTitleLens;
      SemiBoldTextView lensTitleText = ViewBinder.findChildViewById(rootView, id);
      if (lensTitleText == null) {
        break missingId;
      }

      id = R.id.txtTitleMustache;
      SemiBoldTextView mustacheTitleText = ViewBinder.findChildViewById(rootView, id);
      if (mustacheTitleText == null) {
        break missingId;
      }

      id = R.id.txtTitleScarf;
      SemiBoldTextView scarfTitleText = ViewBinder.findChildViewById(rootView, id);
      if (scarfTitleText == null) {
        break missingId;
      }

      // This is the final required lookup. Passing it means every view this method checks was
      // found.
      id = R.id.txtTitleTattoo;
      SemiBoldTextView tattooTitleText = ViewBinder.findChildViewById(rootView, id);
      if (tattooTitleText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast relies on the root element being a
      // ConstraintLayout. Arguments follow the lookup order without constraintBottomMenu and
      // toolBarEdit, and that order matches the constructor's parameter list.
      return new EditPhotoBinding((ConstraintLayout) rootView, backEditButton, beardLayout,
          beardCloseButton, capLayout, capCloseButton, chainLayout, chainCloseButton,
          closeColorButton, earringsLayout, earringsCloseButton, eyeLensCloseButton, gogglesLayout,
          gogglesCloseButton, hairLayout, hairStyleCloseButton, headBandLayout, headbandCloseButton,
          lensLayout, mustacheLayout, mustacheCloseButton, originalImageButton, removeBeardButton,
          removeCapButton, removeChainButton, removeEarringsButton, removeEyeLensButton,
          removeGogglesButton, removeHairStyleButton, removeHeadbandButton, removeMustacheButton,
          removeScarfButton, saveImageButton, scarfLayout, scarfCloseButton, tattooCloseButton,
          tattooLayout, colorSeekBar, beardConstraintLayout, capConstraintLayout,
          chainConstraintLayout, colorConstraintLayout, earringConstraintLayout,
          eyeLensConstraintLayout, gogglesConstraintLayout, hairStyleConstraintLayout,
          headbandConstraintLayout, mustacheConstraintLayout, scarfConstraintLayout,
          tattooConstraintLayout, editImage, beardIconImage, capIconImage, chainIconImage,
          earringsIconImage, gogglesIconImage, hairIconImage, headBandIconImage, lensIconImage,
          mustacheIconImage, scarfIconImage, tattooIconImage, beardIndicatorImage, capIndicatorImage,
          chainIndicatorImage, earringsIndicatorImage, gogglesIndicatorImage, hairIndicatorImage,
          headBandIndicatorImage, lensIndicatorImage, mustacheIndicatorImage, scarfIndicatorImage,
          tattooIndicatorImage, originalImage, beardRecyclerView, capRecyclerView, chainRecyclerView,
          earringRecyclerView, eyeLensRecyclerView, gogglesRecyclerView, hairStyleRecyclerView,
          headbandRecyclerView, mustacheRecyclerView, scarfRecyclerView, tattooRecyclerView,
          editorLayout, originalLayout, opacitySeekBar, beardTitleText, capTitleText, chainTitleText,
          earringsTitleText, gogglesTitleText, hairTitleText, headBandTitleText, lensTitleText,
          mustacheTitleText, scarfTitleText, tattooTitleText);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName returns the
    // package:type/entry form, so a missing btnCap yields a name ending in id/btnCap that points
    // at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means callers are not forced to catch anything. An
    // incomplete layout fails once at inflation time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root passed to the constructor. inflate left it unattached, so nothing in the tree
   * is shown until the caller adds the root to a window or parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
