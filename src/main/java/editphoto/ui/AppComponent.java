/*
 * One class with two unrelated uses, one for each of its two full constructors, sharing the same
 * Object fields. The constructor taking hz and lq0 builds a chain of factories and providers. Each
 * is made after the fields it takes, and it ends at requestProvider. buildPackageInfo and
 * buildRequestList read the lq0 kept in context, so they work only on objects built that way. The
 * other constructor stores the erase screen's views. It puts them in those same Object fields and
 * copies most of them into typed public fields under several names.
 */
package editphoto.ui;

import common.BackgroundModule;
import common.BuildUrlModule;
import common.BundleModule;
import common.CacheModule;
import common.Checks;
import common.ClientModule;
import common.GmsSignalsModule;
import common.HttpModule;
import common.PreProcessModule;
import common.SessionModule;
import common.SignalModule;
import common.SourceModule;
import common.StoreModule;

import android.content.pm.PackageInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import syranor.photoedit.chaprimaker.bottomMenu.AnimatedBottomBar;
import syranor.photoedit.chaprimaker.util_class.MediumTextView;

import com.google.android.gms.internal.ads.al1;
import com.google.android.gms.internal.ads.ao0;
import com.google.android.gms.internal.ads.ar0;
import com.google.android.gms.internal.ads.cl1;
import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.cv0;
import com.google.android.gms.internal.ads.dl1;
import com.google.android.gms.internal.ads.eo0;
import com.google.android.gms.internal.ads.g00;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.hz;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.ip0;
import com.google.android.gms.internal.ads.j10;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.lq0;
import com.google.android.gms.internal.ads.ng0;
import com.google.android.gms.internal.ads.oj0;
import com.google.android.gms.internal.ads.qu0;
import com.google.android.gms.internal.ads.uy;
import com.google.android.gms.internal.ads.w00;
import com.google.android.gms.internal.ads.wq0;
import com.google.android.gms.internal.ads.xk1;
import com.google.android.gms.internal.ads.xq0;
import com.google.android.gms.internal.ads.xr;
import com.google.android.gms.internal.ads.yq0;
import com.google.android.gms.internal.ads.z_2;
import com.google.android.gms.internal.ads.zd0;
import com.google.android.gms.internal.ads.zh;
import com.google.android.gms.internal.ads.zq0;
import com.google.android.gms.internal.ads.zu0;

import java.util.List;

public final class AppComponent {

    /**
     * What each Object field holds depends on the constructor. For example, context is the lq0
     * module after the first constructor and the root ConstraintLayout after the view constructor.
     */
    public final Object context;
    public final Object dataStore;
    public final Object signalFactory;
    public final Object settingsFactory;
    public final Object sourceFactory;
    public final Object storeFactory;
    public final Object cacheFactory;
    public final Object mediaFactory;
    public final Object sessionStore;

    public final Object hostConfig;
    public final Object tokenProvider;
    public final Object requestFactory;
    public final Object signalHolder;
    public final Object clientFactory;
    public final Object bundleFactory;
    public final Object callFactory;
    public final Object gmsSignalsProvider;
    public final Object helperFactory;
    public final Object sessionFactory;
    public final Object buildUrlProvider;
    public final Object httpProvider;
    public final Object preProcessProvider;
    public final Object signalBundle;
    public final Object signalsProvider;
    public final Object listProvider;
    public final Object listHolder;
    public final Object requestProvider;

    // The erase screen's names for the views the view constructor stores.
    public AnimatedBottomBar animBottomBar, bottomBar;
    /**
     * Only the view constructor sets these typed fields; after the hz and lq0 constructor they are
     * all null.
     */
    public ImageView btnBackErase, backButton, btnSaveErase, processButton;
    public ImageView btnUndo, undoButton, imgUndo, btnRedo, redoButton, imgRedo;
    public ImageView btnCloseErase, brushTab, btnCloseMagicClear, magicTab, btnCloseAutoClear, sizeTab;
    public FrameLayout flPage, imageContainer, eraseContainer;
    public MediumTextView txtTitleEraseRestore, toolTitle;
    public ConstraintLayout llErase, brushPanel, optionsLayout, toolbarLayout;
    public ConstraintLayout llMagicClear, secondToolPanel, magicPanel, settingsLayout, bottomLayout;
    public ConstraintLayout llAutoClear, thirdToolPanel, sizePanel, toolsLayout, sizeLayout;
    public SeekBar sbSize, seekBrushSize, sbOffset, seekAdjust, sbMagicClearRadius, seekSize, radiusSeekBar;
    public SeekBar sbMagicClearOffset, seekAdjust2, offsetSeekBarMode2, sbAutoClear, seekAdjust3, offsetSeekBarMode3;

    /**
     * Fields are assigned in dependency order. Reordering breaks the chain, because later
     * constructor calls read earlier fields through casts to cl1.
     */
    public AppComponent(hz parent, lq0 module) {
        this.hostConfig = parent;
        this.context = module;
        // parent.r is used only for tokenProvider.
        cl1 tokenSource = parent.r;
        this.tokenProvider = xk1.b(new eo0(tokenSource, 17));
        this.requestFactory = new xq0((lq0) module);
        this.callFactory = new yq0((lq0) module);
        this.helperFactory = new ar0((lq0) module);
        qu0 sessionModule = SessionModule.INSTANCE;
        uy baseDependency = parent.d;
        // These locals are the fields just set, cast to cl1, so they can be passed to constructors
        // that take cl1.
        cl1 requestSource = (cl1) this.requestFactory;
        cl1 callSource = (cl1) this.callFactory;
        cl1 sharedSource = parent.f;
        zd0 executor = BackgroundModule.INSTANCE;
        cl1 helperSource = (cl1) this.helperFactory;
        // The same w00 class is built three times, here and for settingsFactory and clientFactory,
        // each time with a different argument list and a final int of 5, 6 or 7.
        this.sessionFactory = new w00(sessionModule, baseDependency, sharedSource, executor, requestSource, callSource, helperSource, 5);
        // dataStore must exist before the next steps, since signalFactory, settingsFactory,
        // storeFactory, clientFactory and bundleFactory all take it.
        this.dataStore = new wq0((lq0) module);
        qu0 signalModule = SignalModule.INSTANCE;
        cl1 dataSource = (cl1) this.dataStore;
        this.signalFactory = new zh(signalModule, baseDependency, dataSource, executor, 27);
        // Reuses sessionModule and requestFactory from sessionFactory, and adds parent.M and
        // dataStore.
        this.settingsFactory = new w00(sessionModule, (cl1) this.requestFactory, baseDependency, parent.M, sharedSource, executor, dataSource, 6);
        this.sourceFactory = new ng0(SourceModule.INSTANCE, BackgroundModule.INSTANCE, baseDependency, 12);
        this.storeFactory = new ng0(StoreModule.INSTANCE, BackgroundModule.INSTANCE, (cl1) this.dataStore, 13);
        this.cacheFactory = new ng0(CacheModule.INSTANCE, sharedSource, baseDependency, 14);
        this.mediaFactory = new eo0(BackgroundModule.INSTANCE, 11);
        // sessionStore must be set before clientFactory, which takes it as its second argument.
        this.sessionStore = new zq0((lq0) module);
        this.clientFactory = new w00(parent.M, (cl1) this.sessionStore, (cl1) this.helperFactory, ClientModule.INSTANCE, BackgroundModule.INSTANCE, (cl1) this.dataStore, parent.f, 7);
        this.bundleFactory = new j10((cl1) this.dataStore, BundleModule.INSTANCE, parent.M, parent.f, BackgroundModule.INSTANCE, 15);
        this.signalHolder = new g00(4, module);
        // The four providers must exist before the map at 260 pairs each with its zu0 key.
        this.gmsSignalsProvider = xk1.b(GmsSignalsModule.INSTANCE);
        this.buildUrlProvider = xk1.b(BuildUrlModule.INSTANCE);
        this.httpProvider = xk1.b(HttpModule.INSTANCE);
        this.preProcessProvider = xk1.b(PreProcessModule.INSTANCE);
        cl1 gmsSignals = (cl1) this.gmsSignalsProvider;
        cl1 buildUrl = (cl1) this.buildUrlProvider;
        cl1 http = (cl1) this.httpProvider;
        cl1 preProcess = (cl1) this.preProcessProvider;
        // static field read; the value is unused
        int mapInit = al1.b;
        // i80 is given 4, matching the four Q calls that follow, one per zu0 key.
        i80 mapBuilder = new i80(4);
        mapBuilder.Q(zu0.GMS_SIGNALS, gmsSignals);
        mapBuilder.Q(zu0.BUILD_URL, buildUrl);
        mapBuilder.Q(zu0.HTTP, http);
        mapBuilder.Q(zu0.PRE_PROCESS, preProcess);
        this.signalBundle = mapBuilder.f1();
        this.signalsProvider = xk1.b(new zh((cl1) this.signalHolder, parent.d, BackgroundModule.INSTANCE, (cl1) this.signalBundle, 14));
        // static field read; the value is unused
        int setInit = dl1.c;
        // The oj0 builder receives one entry, signalsProvider, before h() produces listProvider.
        oj0 listBuilder = new oj0(0, 1);
        listBuilder.a((cl1) this.signalsProvider);
        this.listProvider = listBuilder.h();
        this.listHolder = new cv0((cl1) this.listProvider);
        // End of the chain: requestProvider depends on listHolder, then listProvider,
        // signalsProvider, signalBundle and the four providers.
        this.requestProvider = xk1.b(new ng0(BackgroundModule.INSTANCE, parent.f, (cl1) this.listHolder, 16));
    }

    /**
     * Requires context to hold an lq0; after the view constructor it holds a ConstraintLayout and
     * the cast throws ClassCastException. The package name and PackageInfo are read before
     * info.a() is called.
     */
    public final ao0 buildPackageInfo() {
        cn items = new cn(0);
        final gv provider = hv.a;
        Checks.checkNotNull(provider);
        lq0 info = (lq0) this.context;
        String packageName = info.z();
        // info.a picks the type of info.c. With 0 the PackageInfo is ((kr) c).c; with 1 or any
        // other value it is ((xr) c).f.
        PackageInfo packageInfo = info.a == 0
                ? ((kr) info.c).c
                : ((xr) info.c).f;
        info.a();
        return new ao0(items, provider, packageName, packageInfo);
    }


    /**
     * Same lq0 precondition as buildPackageInfo. The list follows the same switch on builder.a: 0
     * takes kr.g, any other value xr.e. It is checked before ip0 is built.
     */
    public final ip0 buildRequestList() {
        z_2 data = new z_2(25);
        final gv tag = hv.a;
        Checks.checkNotNull(tag);
        lq0 builder = (lq0) this.context;
        List list;
        switch (builder.a) {
            case 0:
                list = ((kr) builder.c).g;
                break;
            default:
                list = ((xr) builder.c).e;
                break;
        }
        Checks.checkNotNull(list);
        return new ip0(data, tag, list, 6);
    }

    /**
     * Most views are stored in parameter order. The two exceptions are that toolBarErase goes to
     * requestProvider and txtTitleEraseRestore to listHolder.
     */
    public AppComponent(ConstraintLayout rootView, AnimatedBottomBar animBottomBar, ImageView btnBackErase, ImageView btnCloseAutoClear, ImageView btnCloseErase, ImageView btnCloseMagicClear, ImageView btnRedo, ImageView btnSaveErase, ImageView btnUndo, ConstraintLayout constraintAclear, ConstraintLayout constraintLayout, ConstraintLayout constraintMclear, FrameLayout flPage, ImageView imageErase, ImageView imgPhoto, ConstraintLayout llAutoClear, LinearLayout llBottom, ConstraintLayout llErase, ConstraintLayout llMagicClear, SeekBar sbAutoClear, SeekBar sbMagicClearOffset, SeekBar sbMagicClearRadius, SeekBar sbOffset, SeekBar sbSize, MediumTextView textViewRadiusMagic, Toolbar toolBarErase, MediumTextView txtTitleEraseRestore) {
        // The factory-named fields hold views here, so buildPackageInfo and buildRequestList must
        // not be called on this object.
        this.context = rootView;
        this.dataStore = animBottomBar;
        this.signalFactory = btnBackErase;
        this.settingsFactory = btnCloseAutoClear;
        this.sourceFactory = btnCloseErase;
        this.storeFactory = btnCloseMagicClear;
        this.cacheFactory = btnRedo;
        this.mediaFactory = btnSaveErase;
        this.sessionStore = btnUndo;
        this.hostConfig = constraintAclear;
        this.tokenProvider = constraintLayout;
        this.requestFactory = constraintMclear;
        this.signalHolder = flPage;
        this.clientFactory = imageErase;
        this.bundleFactory = imgPhoto;
        this.callFactory = llAutoClear;
        this.gmsSignalsProvider = llBottom;
        this.helperFactory = llErase;
        this.sessionFactory = llMagicClear;
        this.buildUrlProvider = sbAutoClear;
        this.httpProvider = sbMagicClearOffset;
        this.preProcessProvider = sbMagicClearRadius;
        this.signalBundle = sbOffset;
        this.signalsProvider = sbSize;
        this.listProvider = textViewRadiusMagic;
        this.requestProvider = toolBarErase;
        this.listHolder = txtTitleEraseRestore;
        // Each aliased view is one object under several names. For example, btnUndo sits in
        // sessionStore, btnUndo, undoButton and imgUndo. Nine views get no typed alias and are
        // reachable only through Object fields: rootView, constraintAclear, constraintLayout,
        // constraintMclear, imageErase, imgPhoto, llBottom, textViewRadiusMagic and toolBarErase.
        this.animBottomBar = this.bottomBar = animBottomBar;
        this.btnBackErase = this.backButton = btnBackErase;
        // The names cross panels: sizeTab is the auto-clear close button, and sizePanel and
        // sizeLayout are the auto-clear layout.
        this.btnCloseAutoClear = this.sizeTab = btnCloseAutoClear;
        this.btnCloseErase = this.brushTab = btnCloseErase;
        this.btnCloseMagicClear = this.magicTab = btnCloseMagicClear;
        this.btnRedo = this.redoButton = this.imgRedo = btnRedo;
        this.btnSaveErase = this.processButton = btnSaveErase;
        this.btnUndo = this.undoButton = this.imgUndo = btnUndo;
        this.flPage = this.imageContainer = this.eraseContainer = flPage;
        this.llAutoClear = this.thirdToolPanel = this.sizePanel = this.toolsLayout = this.sizeLayout = llAutoClear;
        this.llErase = this.brushPanel = this.optionsLayout = this.toolbarLayout = llErase;
        this.llMagicClear = this.secondToolPanel = this.magicPanel = this.settingsLayout = this.bottomLayout = llMagicClear;
        this.sbAutoClear = this.seekAdjust3 = this.offsetSeekBarMode3 = sbAutoClear;
        this.sbMagicClearOffset = this.seekAdjust2 = this.offsetSeekBarMode2 = sbMagicClearOffset;
        this.sbMagicClearRadius = this.seekSize = this.radiusSeekBar = sbMagicClearRadius;
        this.sbOffset = this.seekAdjust = sbOffset;
        this.sbSize = this.seekBrushSize = sbSize;
        this.txtTitleEraseRestore = this.toolTitle = txtTitleEraseRestore;
    }
}
