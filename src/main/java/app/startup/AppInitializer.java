/*
 * Finds component classes named as keys of a Bundle whose value equals the androidx_startup
 * string, then creates each through its Initializer, with its listed dependencies created first,
 * depth first. The components map caches what each class created, so no class is created twice and
 * later requests get the stored result. A per-run initializing set holds the classes whose
 * creation is under way, which catches dependency loops. getInstance shares one instance through a
 * static field.
 */
package app.startup;

import common.TraceSupport;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import syranor.photoedit.chaprimaker.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import errors.StartupException;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile, so a thread that sees it non-null in the unlocked check also sees its fields set.
     */
    public static volatile AppInitializer instance = null;
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap components;

    public AppInitializer(Context context) {
        // Keeps the application context, so an Activity passed in is not held.
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        components = new HashMap();
    }

    /**
     * The unlocked test skips the lock once the instance exists; the locked test stops two racing
     * threads from both creating one. Only the first call's context is used.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null bundle does nothing. Keys whose class is not an Initializer are skipped, and a class
     * that cannot be loaded ends the scan with a StartupException. Creation starts only after
     * every key has been read.
     */
    public final void discoverInitializers(Bundle bundle) {
        Context context = appContext;
        String string = context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    if (string.equals(bundle.getString(key, null))) {
                        Class<?> component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                Iterator it = discovered.iterator();
                while (it.hasNext()) {
                    Class component = (Class) it.next();
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Example: A lists B and B lists nothing. Initializing goes {A}, then {A,B}; B is created and
     * cached, then A. If B listed A instead, the nested call finds A in initializing and throws
     * IllegalStateException, which A's catch wraps in StartupException.
     */
    public final Object initializeComponent(Class component, HashSet initializing) {
        Object result;
        boolean tracing = TraceSupport.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                String format = String.format("Cannot initialize %s. Cycle detected.", new Object[]{component.getName()});
                throw new IllegalStateException(format);
            }
            HashMap hashMap = components;
            if (!hashMap.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer initializer = (Initializer) component.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!hashMap.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    Object created = initializer.create(appContext);
                    // Removed only on success, so after a failure the class stays in initializing
                    // for the rest of the run.
                    initializing.remove(component);
                    hashMap.put(component, created);
                    result = created;
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = hashMap.get(component);
            }

            return result;

        } finally {
            Trace.endSection();
        }
    }

}
