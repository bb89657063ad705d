// Stand-in for the AndroidX data-binding runtime (not served by any registry here): the base class of
// the generated bindings (view mapping, LiveData observation with the lifecycle owner, rebinding).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * The binding of each root view. The real library keeps it in a view tag under its own
     * R.id.dataBinding, which this build has no resource for; the binding is held weakly here, as the
     * binding itself holds its root.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    /** One listener per observed local field, indexed by the local field id. */
    private final FieldListener[] mLocalFieldObservers;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** Set while a field registers, whose first value is read by executeBindings anyway. */
    private boolean mInRegistration;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    /** Runs the bindings held back while the lifecycle owner was not started. */
    private final DefaultLifecycleObserver mOnStartListener = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            executePendingBindings();
        }
    };

    /** The component is only passed on to included layouts, through mapBindings. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mLocalFieldObservers = new FieldListener[localFieldCount];
        mRoot = root;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected void setRootTag(View view) {
        sRootBindings.put(view, new WeakReference<>(this));
    }

    @Nullable
    static ViewDataBinding getBinding(View view) {
        WeakReference<ViewDataBinding> binding = sRootBindings.get(view);
        return binding == null ? null : binding.get();
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData and flows of this binding are observed with this owner; none is observed without. */
    @MainThread
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.stop();
                if (lifecycleOwner != null) {
                    listener.start(lifecycleOwner);
                }
            }
        }
    }

    /** An included binding hands its rebinding to this one. */
    protected void setContainedBinding(@Nullable ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Schedules executePendingBindings on the main thread, or on start of the lifecycle owner. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Applies pending changes to the views now; an included binding runs its containing one. */
    @MainThread
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, LiveDataListener::new);
    }

    /** Moves the observation of a local field to observable (none for null); true if it changed. */
    boolean updateRegistration(int localFieldId, Object observable, ListenerFactory factory) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            listener.stop();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = factory.create(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        if (mLifecycleOwner != null) {
            mInRegistration = true;
            try {
                listener.start(mLifecycleOwner);
            } finally {
                mInRegistration = false;
            }
        }
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInRegistration) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of a layout into an array of numBindings slots: the root (tag
     * "layout/name_0") at slot 0, views tagged "binding_N" at slot N, views with an id in viewsWithIds
     * at their slot, and the bindings of included layouts at the slots includes gives them.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        final Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        int bindingIndex = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                bindingIndex = Integer.parseInt(tag.substring(underscoreIndex + 1));
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            bindingIndex = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (bindingIndex >= 0) {
            if (bindings[bindingIndex] == null) {
                bindings[bindingIndex] = view;
            }
        } else if (view.getId() > 0 && viewsWithIds != null) {
            final int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        // Only a bound view can hold includes; they are listed under its slot, in layout order.
        final int indexInIncludes = includes == null ? -1 : bindingIndex;
        final ViewGroup viewGroup = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            int includeIndex = -1;
            if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                final String childTag = (String) child.getTag();
                if (childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                    includeIndex = findIncludeIndex(childTag, minInclude, includes, indexInIncludes);
                }
            }
            if (includeIndex >= 0) {
                minInclude = includeIndex + 1;
                bindings[includes.indexes[indexInIncludes][includeIndex]] = DataBindingUtil.bind(
                        bindingComponent, child, includes.layoutIds[indexInIncludes][includeIndex]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts included,
            int includedIndex) {
        final String layoutName = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        final String[] layouts = included.layouts[includedIndex];
        if (layouts == null) {
            return -1;
        }
        for (int i = minInclude; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String tag, int start) {
        if (start == tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The layouts included under each slot: their names, the slots of their bindings, their ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Observes the object of one local field and reports its changes to the binding. */
    abstract static class FieldListener {
        final ViewDataBinding binding;
        final int localFieldId;
        final Object target;

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            this.binding = binding;
            this.localFieldId = localFieldId;
            this.target = target;
        }

        abstract void start(@NonNull LifecycleOwner owner);

        abstract void stop();

        /** A whole-value change, reported as BR._all (0). */
        final void onTargetChanged() {
            binding.handleFieldChange(localFieldId, target, 0);
        }
    }

    interface ListenerFactory {
        FieldListener create(ViewDataBinding binding, int localFieldId, Object target);
    }

    private static final class LiveDataListener extends FieldListener implements Observer<Object> {
        LiveDataListener(ViewDataBinding binding, int localFieldId, Object target) {
            super(binding, localFieldId, target);
        }

        @Override
        void start(@NonNull LifecycleOwner owner) {
            ((LiveData<?>) target).observe(owner, this);
        }

        @Override
        void stop() {
            ((LiveData<?>) target).removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            onTargetChanged();
        }
    }
}
