/*
 * One class serves several unrelated roles. A final kind tag tells what its twelve Object slots
 * hold: 2 for the select-photo screen's views, 0 for the cut-out screen, 1 for a screen with save
 * and share buttons, 5 for shape corners and edges, and 4 for ad-request inputs. Callers must know
 * the kind before casting a slot. getRoot fits kinds 0, 1 and 2. createViewModel passes this
 * object to ShapeModel. buildSignals and buildRequest cast slots to the types only the kind 4
 * constructor stores.
 */
package editphoto.ui;

import common.FutureStages;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;
import syranor.photoedit.chaprimaker.util_class.MediumTextView;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.ads.av0;
import com.google.android.gms.internal.ads.bq0;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.hc;
import com.google.android.gms.internal.ads.mt0;
import com.google.android.gms.internal.ads.ne1;
import com.google.android.gms.internal.ads.s70;
import com.google.android.gms.internal.ads.tk1;
import com.google.android.gms.internal.ads.uu0;
import com.google.android.gms.internal.ads.zu0;

import java.util.concurrent.Future;

import java.util.ArrayList;

import adsettings.AdSettingsStore;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import shape.ShapeModel;

public final class LayoutBindings {

    /**
     * Set once: 2, 0, 1 and 4 by the view and ad constructors, any value by LayoutBindings(int), 5
     * through ShapeModel.
     */
    public final int kind;
    /**
     * Slot types differ by kind. For example, ninth is a CropImageView for kind 2, a LinearLayout
     * for kinds 0 and 1, an ne1.c() result for kind 5 and a bq0 for kind 4.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;
    public Object tenth;
    public Object eleventh;
    public Object twelfth;

    // Kind 2 (select-photo screen): the names its readers use for the slots.
    public ImageView btnBackCrop, btnCamera, btnCropImage, doneButton, imgDone, croppedImage, btnGallery;
    public MediumTextView txtTitle, titleText;
    public ConstraintLayout constraintCameraGallery, selectPhotoLayout, constraintCrop;
    public CropImageView imageViewCrop, cropImageView;
    public RelativeLayout nativeAdLayout;
    // cropLayout: kind 2 constraintCrop, kind 0 rlTop.
    public Object cropLayout;
    // Kind 0 (cut-out screen).
    public Object backButton, finishButton, applyButton, flipButton, fitButton, rotateButton, zoomImage;
    public Object photoImage, photoImageView, photoView, imageView, bottomMenu;
    public Object infoLayout, cropOptionsLayout, autoCropButton, imageLayout, photoLayout;

    /**
     * Parameter names do not match the roles. mirrorMid becomes btnBackCrop, rotateMid btnCamera,
     * frameMid btnGallery, and flipMid gets four names. toolbarTitle is the last parameter but
     * goes to the second slot. constraintLayout, frameEdit and toolbar get no alias.
     */
    public LayoutBindings(ConstraintLayout constraintLayout, ImageView mirrorMid, ImageView rotateMid, ImageView flipMid,
                                          ImageView frameMid, ConstraintLayout topLayout, ConstraintLayout gridModeLayout,
                                          CropImageView imageViewToCrop, FrameLayout frameEdit, RelativeLayout gridEditCenterControlLayout,
                                          Toolbar toolbar, MediumTextView toolbarTitle) {
        this.kind = 2;
        this.first = constraintLayout;
        this.second = toolbarTitle;
        this.third = mirrorMid;
        this.fourth = rotateMid;
        this.fifth = flipMid;
        this.sixth = frameMid;
        this.seventh = topLayout;
        this.eighth = gridModeLayout;
        this.ninth = imageViewToCrop;
        this.tenth = frameEdit;
        this.eleventh = gridEditCenterControlLayout;
        this.twelfth = toolbar;
        this.btnBackCrop = mirrorMid;
        this.btnCamera = rotateMid;
        this.btnCropImage = this.doneButton = this.imgDone = this.croppedImage = flipMid;
        this.btnGallery = frameMid;
        this.constraintCameraGallery = this.selectPhotoLayout = topLayout;
        this.constraintCrop = gridModeLayout;
        this.cropLayout = gridModeLayout;
        this.imageViewCrop = this.cropImageView = imageViewToCrop;
        this.nativeAdLayout = gridEditCenterControlLayout;
        this.txtTitle = this.titleText = toolbarTitle;
    }

    /**
     * Slots follow parameter order. constraintLayout, borderText and commonBorderDim get no typed
     * alias; rl gets three names and rlBorder also becomes cropLayout.
     */
    public LayoutBindings(ConstraintLayout constraintLayout, MediumTextView borderText, ImageView handle,
                                          ImageView tuneImage, ImageView retweetImage, ImageView flopImage, ImageView contrastImage, ImageView panelDim, LinearLayout commonBorderDim,
                                          AnimatedBottomBar animNavigation, RelativeLayout rl, RelativeLayout rlBorder) {
        this.kind = 0;
        this.first = constraintLayout;
        this.second = borderText;
        this.third = handle;
        this.fourth = tuneImage;
        this.fifth = retweetImage;
        this.sixth = flopImage;
        this.seventh = contrastImage;
        this.eighth = panelDim;
        this.ninth = commonBorderDim;
        this.tenth = animNavigation;
        this.eleventh = rl;
        this.twelfth = rlBorder;
        this.backButton = handle;
        this.finishButton = this.applyButton = tuneImage;
        this.flipButton = this.fitButton = retweetImage;
        this.rotateButton = flopImage;
        this.zoomImage = contrastImage;
        this.photoImage = this.photoImageView = this.photoView = this.imageView = panelDim;
        this.bottomMenu = animNavigation;
        this.infoLayout = this.cropOptionsLayout = this.autoCropButton = rl;
        this.imageLayout = this.photoLayout = this.cropLayout = rlBorder;
    }

    /**
     * No alias fields are set, and slots skip parameter order: loadingWait goes to eleventh,
     * commonGridPanelBottom to ninth, gridCommonPanelBottom to seventh and colorRecycler to
     * eighth.
     */
    public LayoutBindings(ConstraintLayout constraintLayout, FrameLayout frameCenterGridMode, RelativeLayout loadingWait, ImageView imageToSHare, ImageView closeButton,
                                          ImageView shareImageButton, ImageView undoImageButton, LinearLayout commonGridPanelBottom, LinearLayout gridCommonPanelBottom,
                                          RecyclerView colorRecycler, Toolbar toolbarEditCenterControl, RelativeLayout relativeSave) {
        this.kind = 1;
        this.first = constraintLayout;
        this.second = frameCenterGridMode;
        this.eleventh = loadingWait;
        this.third = imageToSHare;
        this.fourth = closeButton;
        this.fifth = shareImageButton;
        this.sixth = undoImageButton;
        this.ninth = commonGridPanelBottom;
        this.seventh = gridCommonPanelBottom;
        this.eighth = colorRecycler;
        this.tenth = toolbarEditCenterControl;
        this.twelfth = relativeSave;
    }

    /**
     * Any kind but 5 returns with all twelve slots null; LayoutBindings(3), for example, has kind
     * 3 and nothing else. Kind 5 fills defaults: four RoundedCornerTreatments, four zero
     * AbsoluteCornerSizes and four ne1.c() results.
     */
    public LayoutBindings(int kind) {
        this.kind = kind;
        if (kind != 5) {
            return;
        }
        this.first = new RoundedCornerTreatment();
        this.second = new RoundedCornerTreatment();
        this.third = new RoundedCornerTreatment();
        this.fourth = new RoundedCornerTreatment();
        this.fifth = new AbsoluteCornerSize(0.0f);
        this.sixth = new AbsoluteCornerSize(0.0f);
        this.seventh = new AbsoluteCornerSize(0.0f);
        this.eighth = new AbsoluteCornerSize(0.0f);
        this.ninth = ne1.c();
        this.tenth = ne1.c();
        this.eleventh = ne1.c();
        this.twelfth = ne1.c();
    }

    public LayoutBindings(ShapeModel model) {
        // Runs the kind 5 defaults first, then overwrites every slot from the model: corners to
        // slots one to four, sizes to five to eight, edges to nine to twelve.
        this(5);
        this.first = model.firstCorner;
        this.second = model.secondCorner;
        this.third = model.thirdCorner;
        this.fourth = model.fourthCorner;
        this.fifth = model.firstCornerSize;
        this.sixth = model.secondCornerSize;
        this.seventh = model.thirdCornerSize;
        this.eighth = model.fourthCornerSize;
        this.ninth = model.firstEdge;
        this.tenth = model.secondEdge;
        this.eleventh = model.thirdEdge;
        this.twelfth = model.fourthEdge;
    }

    public final ShapeModel createViewModel() {
        return new ShapeModel(this);
    }

    /**
     * All three branches cast the same first slot, so kind does not change the result. For kind 5
     * that slot holds a RoundedCornerTreatment or a model corner, and the cast throws
     * ClassCastException.
     */
    public final ConstraintLayout getRoot() {
        int i = this.kind;
        if (i == 0) {
            return (ConstraintLayout) this.first;
        }
        if (i == 1) {
            return (ConstraintLayout) this.first;
        }
        return (ConstraintLayout) this.first;
    }

    public static void applyCorners(CornerTreatment shapeAppearanceModel) {
        if (shapeAppearanceModel instanceof RoundedCornerTreatment) {
            ((RoundedCornerTreatment) shapeAppearanceModel).getClass();
        } else if (shapeAppearanceModel instanceof CutCornerTreatment) {
            ((CutCornerTreatment) shapeAppearanceModel).getClass();
        }
    }

    /**
     * Kind 4 only. It calls d() on the twelfth slot before anything else, then passes a new empty
     * Bundle to the ninth slot's m. The result is staged under zu0.SIGNALS on the first slot.
     */
    public final uu0 buildSignals() {
        ((s70) this.twelfth).d();
        zu0 signalsKind = zu0.SIGNALS;
        Bundle bundle = new Bundle();
        final uu0 signals = ((bq0) this.ninth).m(bundle);
        return FutureStages.begin(signals, signalsKind, (av0) this.first).f();
    }

    /**
     * Each call rebuilds signals, so d() runs again. The same signals future is both one of the
     * two REQUEST_PARCEL inputs, with the seventh slot's i() result, and an argument to hc.
     */
    public final uu0 buildRequest() {
        final uu0 signals = buildSignals();
        Future[] inputs = {signals, (Future) ((tk1) this.seventh).i()};
        return ((av0) this.first).a(zu0.REQUEST_PARCEL, inputs).c(new hc(this, 3, signals)).f();
    }

    /**
     * Slots follow parameter order except three: secondValue goes to eighth, signalSource to ninth
     * and adSettingsStore to tenth.
     */
    public LayoutBindings(av0 taskRunner, dv adInfo, ApplicationInfo applicationInfo, String firstValue, ArrayList items, PackageInfo packageInfo, tk1 requestSupplier, AdSettingsStore adSettingsStore, String secondValue, bq0 signalSource, mt0 requestConfig, s70 signalGate) {
        this.kind = 4;
        this.first = taskRunner;
        this.second = adInfo;
        this.third = applicationInfo;
        this.fourth = firstValue;
        this.fifth = items;
        this.sixth = packageInfo;
        this.seventh = requestSupplier;
        this.eighth = secondValue;
        this.ninth = signalSource;
        this.tenth = adSettingsStore;
        this.eleventh = requestConfig;
        this.twelfth = signalGate;
    }
}
